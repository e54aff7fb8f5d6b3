/*
 * Dialog button listener that closes the dialog delivering the click. It uses the dialog argument
 * rather than anything from SettingActivity.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.DialogInterface;

class SettingDismissClickListener implements DialogInterface.OnClickListener {

    final SettingActivity activity;

    SettingDismissClickListener(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
