/*
 * Runnable that hides the activity's overlayText hint; because it changes a view, it must run on
 * the UI thread.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

class CountryListHideHintTask implements Runnable {
    final CountryListActivity activity;

    CountryListHideHintTask(CountryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.overlayText.setVisibility(View.GONE);
    }
}
