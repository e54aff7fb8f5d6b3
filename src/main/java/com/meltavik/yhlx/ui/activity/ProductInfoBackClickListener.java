/*
 * Click handler that dismisses the dialog held by the product detail activity and touches nothing
 * else on it.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

class ProductInfoBackClickListener implements View.OnClickListener {

    final ProductInfoActivity activity;

    ProductInfoBackClickListener(final ProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }

}
