/*
 * Click handler that only closes the activity's deleteDialog and leaves the cart items untouched.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

class ShoppingCartClearListener implements View.OnClickListener {
    final ShoppingCartActivity activity;

    ShoppingCartClearListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteDialog.close();
    }
}
