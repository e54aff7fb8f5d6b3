/*
 * Binds one theme category row: it shows the category text and copies the bean's select flag onto
 * the row's selected state.
 */
package com.meltavik.yhlx.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltaza.board.adapter2.HolderAdapter;
import com.taltaza.board.adapter2.ViewHolder;
import com.taltaza.board.common.ViewFinder;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.ClassInfoBean;

class ThemeClassAdapter extends HolderAdapter<ClassInfoBean> {
    final ThemeFragment themeFragment;

    ThemeClassAdapter(ThemeFragment themeFragment, Context context, int layoutId) {
        super(context, layoutId);
        this.themeFragment = themeFragment;
    }

    @Override
    protected void bindView(ViewHolder holder, ClassInfoBean data) {
        View convertView = holder.getConvertView();
        // Looked up with findViewById directly, not through ViewFinder as the text view is.
        RelativeLayout root_rl = (RelativeLayout) convertView.findViewById(R.id.root_rl);
        TextView city_hot_text = (TextView) ViewFinder.findView(convertView, R.id.city_hot_text);

        // Both branches set the state because rows are recycled; without the false branch a reused
        // row would keep the previous item's highlight.
        if (data.isSelect()) {
            root_rl.setSelected(true);
        } else {
            root_rl.setSelected(false);
        }

        city_hot_text.setText(data.getPcategroy());
    }
}
