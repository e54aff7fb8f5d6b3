/*
 * Click handler that only closes the activity's dialog, with no retry logic of its own.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

class VisaInfoRetryListener implements View.OnClickListener {
    final VisaInfoActivity activity;

    VisaInfoRetryListener(VisaInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.close();
    }
}
