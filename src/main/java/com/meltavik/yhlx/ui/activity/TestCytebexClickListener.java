/*
 * On click, writes a debug line through the activity's static logger and shows a toast through
 * activity.log; the clicked view itself is not read.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

class TestCytebexClickListener implements View.OnClickListener {
    final TestCytebexActivity activity;

    TestCytebexClickListener(TestCytebexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        TestCytebexActivity.logger.debug("ui.activity.TestCytebexActivity", "onCreate() ->  noDataWidget.setOnClickListener");
        activity.log.toast("Test Activity 11111 中进行了点击");
    }
}
