/*
 * Click handler that only closes the activity's dialog; no request is repeated here.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

class VisaExpressMaterialRetryListener implements View.OnClickListener {
    final VisaExpressMaterailActivity activity;

    VisaExpressMaterialRetryListener(VisaExpressMaterailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.close();
    }
}
