/*
 * Click handler for one row's adult minus button, lowering that crowd's adult count while keeping
 * the insurance count no larger than it.
 */
package com.taltaza.board.adapter;

import android.view.View;

class AdultSubClickListener implements View.OnClickListener {
    final VisaCrowdAdapter adapter;
    final int position;

    AdultSubClickListener(VisaCrowdAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Both counts drop together when they are equal, so adults 2 and insurance 2 become 1 and
        // 1; at 0 adults the click is ignored.
        if (adapter.crowds.get(position).adult_count > 0) {
            // 选择人数减一，不允许小于 0
            if (adapter.crowds.get(position).adult_count == adapter.crowds.get(position).insurance_count) {
                //保险购买数量和选择人数一致，则保险数量同步减一
                adapter.crowds.get(position).insurance_count--;
            }
            adapter.crowds.get(position).adult_count--;
            adapter.adultCountView.setText("" + adapter.crowds.get(position).adult_count);
            adapter.notifyDataSetChanged();
            adapter.updateTotal();
        }
    }
}
