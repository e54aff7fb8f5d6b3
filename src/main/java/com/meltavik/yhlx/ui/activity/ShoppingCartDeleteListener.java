/*
 * Confirms deleting one cart item: it sends the item's id and order table type to
 * activity.deleteOrder, removes the row from the adapter, then closes deleteDialog.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

class ShoppingCartDeleteListener implements View.OnClickListener {
    final ShoppingCartActivity activity;
    final int position;

    ShoppingCartDeleteListener(ShoppingCartActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The id and type are read before removeItem, since after removal the position may point
        // at a different item.
        activity.deleteOrder("" + activity.adapter.getCartItems().get(position).getId(), "" + activity.adapter.getCartItems().get(position).getOrder_tabel_type());
        activity.adapter.removeItem(position);
        activity.deleteDialog.close();
    }

}
