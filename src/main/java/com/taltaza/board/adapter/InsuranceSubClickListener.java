/*
 * Click handler for one row's insurance minus button, lowering that row's insurance count by one,
 * refreshing the list and recomputing the total; at 0 the click does nothing.
 */
package com.taltaza.board.adapter;

import android.view.View;

class InsuranceSubClickListener implements View.OnClickListener {
    final VisaCrowdAdapter adapter;
    final int position;

    InsuranceSubClickListener(VisaCrowdAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        //保险购买数量减一，不允许小于 0
        if (adapter.crowds.get(position).insurance_count > 0) {
            adapter.crowds.get(position).insurance_count--;
            adapter.notifyDataSetChanged();
            adapter.updateTotal();
        }
    }
}
