/*
 * Fills a row view for each LocalClassBean passed to bindView by the HolderAdapter base, showing
 * the category name in label_tv. The activity reference is stored but not read here.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltaza.board.adapter2.HolderAdapter;
import com.taltaza.board.adapter2.ViewHolder;
import com.taltaza.board.common.ViewFinder;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.LocalClassBean;

class CityCategoryAdapter extends HolderAdapter<LocalClassBean> {
    final CityActivity activity;

    CityCategoryAdapter(CityActivity activity, Context context, int layout) {
        super(context, layout);
        this.activity = activity;
    }

    @Override
    protected void bindView(ViewHolder holder, LocalClassBean item) {
        View view = holder.getConvertView();

        TextView labelTv = ViewFinder.findView(view, R.id.label_tv);
        LinearLayout rootLl = ViewFinder.findView(view, R.id.root_ll);

        // root_ll is put in the selected state on every bind, whatever the item holds, so every
        // row draws with its selected look.
        rootLl.setSelected(true);
        labelTv.setText(item.getCategory_name());
    }
}
