/*
 * Handles a choice in a row's insurance picker by storing the chosen plan on that crowd,
 * refreshing the list and recomputing the total. The insurance count is kept, so the same count is
 * then priced at the new plan's price.
 */
package com.taltaza.board.adapter;

import android.view.View;

import com.meltavik.yhlx.bean.VisaDetailDataInsureInfoBean;
import com.meltavik.yhlx.ui.widget.InsureInfoClickListener;

class InsureSelectListener implements InsureInfoClickListener {
    final VisaCrowdAdapter adapter;
    final int position;

    InsureSelectListener(VisaCrowdAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onInsureInfoClick(View v, VisaDetailDataInsureInfoBean item) {
        //设置选中保险对象
        adapter.crowds.get(position).setCurrentInsureInfoBean(item);
        adapter.notifyDataSetChanged();
        adapter.updateTotal();
    }
}
