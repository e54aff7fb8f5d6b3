/*
 * Hides the activity's progress_bar when run; because it changes a view, it must run on the UI
 * thread.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

class CommonWebViewProgressResetTask implements Runnable {
    final CommonWebViewActivity activity;

    CommonWebViewProgressResetTask(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progress_bar.setVisibility(View.GONE);
    }
}
