/*
 * Click handler that opens LoginActivity through ActivityNavigator and then dismisses the product
 * detail activity's dialog. The dialog is not left showing behind the new screen.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

import com.taltaza.board.util.ActivityNavigator;

class ProductInfoLoginClickListener implements View.OnClickListener {

    final ProductInfoActivity activity;

    ProductInfoLoginClickListener(final ProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        ActivityNavigator.startActivity(activity, LoginActivity.class);
        activity.dialog.dismiss();

    }

}
