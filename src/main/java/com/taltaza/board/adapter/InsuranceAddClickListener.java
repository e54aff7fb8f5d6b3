/*
 * Click handler for one row's insurance plus button; it adds one insurance unless that would
 * exceed the row's adult count, then refreshes and recomputes the total.
 */
package com.taltaza.board.adapter;

import android.view.View;

import com.taltaza.board.util.ToastUtil;

class InsuranceAddClickListener implements View.OnClickListener {
    final VisaCrowdAdapter adapter;
    final int position;

    InsuranceAddClickListener(VisaCrowdAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        //保险数量不能大于最大的人数
        if (adapter.crowds.get(position).insurance_count == adapter.crowds.get(position).adult_count) {
            ToastUtil.show(adapter.context, "保险数量不能超过最大人数");
        } else {
            //保险购买数量加一
            adapter.crowds.get(position).insurance_count++;
            adapter.notifyDataSetChanged();
            adapter.updateTotal();
        }
    }
}
