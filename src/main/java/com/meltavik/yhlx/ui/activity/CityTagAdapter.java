/*
 * Binds a ClassInfoBean to a tag row: the text shows getPcategroy(), and root_rl's selected state
 * follows the item's isSelect() flag.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltaza.board.adapter2.HolderAdapter;
import com.taltaza.board.adapter2.ViewHolder;
import com.taltaza.board.common.ViewFinder;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.ClassInfoBean;

class CityTagAdapter extends HolderAdapter<ClassInfoBean> {
    final CityTagActivity activity;

    CityTagAdapter(CityTagActivity activity, Context context, int layout) {
        super(context, layout);
        this.activity = activity;
    }

    @Override
    protected void bindView(ViewHolder holder, ClassInfoBean item) {
        View view = holder.getConvertView();

        RelativeLayout rootRl = (RelativeLayout) view.findViewById(R.id.root_rl);
        TextView cityHotText = ViewFinder.findView(view, R.id.city_hot_text);

        // Both branches set the state explicitly because a reused row view may still carry the
        // selected state of the item it showed before.
        if (item.isSelect()) {
            rootRl.setSelected(true);
        } else {
            rootRl.setSelected(false);
        }

        cityHotText.setText(item.getPcategroy());
    }
}
