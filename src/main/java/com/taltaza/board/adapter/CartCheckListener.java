/*
 * Checkbox handler for one cart row: it stores the row's new checked state, moves the adapter's
 * running total by the row's price, then reports through the adapter's callback whether every
 * confirm-2 item is checked, and the new total.
 */
package com.taltaza.board.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.meltavik.yhlx.bean.OrderDataInfoBean;

class CartCheckListener implements View.OnClickListener {
    final ShoppingCartAdapter adapter;
    final int position;

    CartCheckListener(ShoppingCartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Boolean isChecked = ((CheckBox)v).isChecked();
        adapter.cartItems.get(position).setIsChecked(isChecked);
        adapter.notifyDataSetChanged();
        // The checkbox has already toggled when onClick runs, so its state is the new one; e.g. a
        // total of 100 and a newly checked item priced 50 gives 150.
        if(isChecked) {
            adapter.totalPrice += Float.valueOf(adapter.cartItems.get(position).getTotal_price());
        } else {
            adapter.totalPrice -= Float.valueOf(adapter.cartItems.get(position).getTotal_price());
        }

        int checkedChildCount = 0;
        for(int i = 0; i < adapter.cartItems.size(); i++) {
            OrderDataInfoBean info = adapter.cartItems.get(i);
            if(info.isChecked() && info.getConfirm() == 2) {
                checkedChildCount++;
            }
        }

        // confirmedCount is only set by updateSummary, so it reflects the list as of the last add
        // or refreshing removal.
        if(adapter.confirmedCount == checkedChildCount) { //选中全部
            adapter.callback.onAllCheckedChanged(true);
        } else {
            adapter.callback.onAllCheckedChanged(false);
        }
        adapter.callback.onTotalChanged(adapter.totalPrice, adapter.cartItems);
    }
}
