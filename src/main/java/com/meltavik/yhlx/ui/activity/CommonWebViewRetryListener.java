/*
 * Click handler that only closes the activity's dialog; it reloads nothing itself, whatever button
 * it is attached to.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

class CommonWebViewRetryListener implements View.OnClickListener {
    final CommonWebViewActivity activity;

    CommonWebViewRetryListener(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.close();
    }
}
