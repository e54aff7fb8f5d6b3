/*
 * Click handler that calls the phone number carried in the activity's loaded goods detail, then
 * closes the activity's dialog.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ProductInfoCallClickListener implements View.OnClickListener {

    final ProductInfoActivity activity;

    ProductInfoCallClickListener(final ProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks made before goodsDetail is set do nothing and leave the dialog open.
        if (null != activity.goodsDetail) {
            // ACTION_CALL places the call directly rather than opening the dialer first.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.goodsDetail.getData().getTelphone()));
            activity.startActivity(intent);
            activity.dialog.dismiss();
        }
    }

}
