/*
 * On click, only prints a fixed message through activity.tracker; it changes no state and starts
 * no action.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

class VisaDistrictHintListener implements View.OnClickListener {
    final VisaDistrictActivity activity;

    VisaDistrictHintListener(VisaDistrictActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tracker.print("ui.activity.VisaDistrictActivity\t 没信息时的提示");
    }
}
