/*
 * Dialog button listener for the settings screen. It hides the activity's logoutButton, then calls
 * deleteUserData2 on the UserInfoHelper singleton.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.DialogInterface;
import android.view.View;

import com.taltaza.board.common.UserInfoHelper;

class SettingConfirmClickListener implements DialogInterface.OnClickListener {

    final SettingActivity activity;

    SettingConfirmClickListener(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.logoutButton.setVisibility(View.GONE);
        UserInfoHelper.getInstance().deleteUserData2();
    }

}
