/*
 * Click handler that dismisses the dialog held by the product detail activity and does nothing
 * further.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

class ProductInfoCloseClickListener implements View.OnClickListener {

    final ProductInfoActivity activity;

    ProductInfoCloseClickListener(final ProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }

}
