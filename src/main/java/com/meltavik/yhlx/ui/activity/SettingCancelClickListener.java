/*
 * Dialog button listener for SettingActivity whose click method performs no action; it only holds
 * the activity reference.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.DialogInterface;

class SettingCancelClickListener implements DialogInterface.OnClickListener {

    final SettingActivity activity;

    SettingCancelClickListener(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

}
