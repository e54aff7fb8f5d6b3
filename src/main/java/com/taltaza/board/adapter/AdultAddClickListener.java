/*
 * Click handler for one row's adult plus button: it raises that crowd's adult count with no upper
 * limit, re-renders the list and recomputes the visa total.
 */
package com.taltaza.board.adapter;

import android.view.View;

class AdultAddClickListener implements View.OnClickListener {
    final VisaCrowdAdapter adapter;
    final int position;
    AdultAddClickListener(VisaCrowdAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        //选择人数加一
        adapter.crowds.get(position).adult_count++;
        adapter.notifyDataSetChanged();
        adapter.updateTotal();
    }
}
