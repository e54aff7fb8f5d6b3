/*
 * Routes clicks by view id: perfectInfoItemUploading calls openUploadingMaterial,
 * perfectInfoItemExpress calls openExpressMaterial, and any other id does nothing. Switching on
 * the id lets one instance serve both items.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

import com.meltavik.yhlx.R;

class VisaPerfectInfoClickListener implements View.OnClickListener {
    final VisaPerfectInfoActivity activity;

    VisaPerfectInfoClickListener(VisaPerfectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.perfectInfoItemUploading:
                activity.openUploadingMaterial();
                break;
            case R.id.perfectInfoItemExpress:
                activity.openExpressMaterial();
                break;
            default:
                break;
        }
    }
}
