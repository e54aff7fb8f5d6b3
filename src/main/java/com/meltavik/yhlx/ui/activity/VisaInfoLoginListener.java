/*
 * Opens LoginActivity and then closes the activity's dialog, so the dialog is gone once the login
 * screen has started.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

import com.taltaza.board.util.ActivityNavigator;

class VisaInfoLoginListener implements View.OnClickListener {
    final VisaInfoActivity activity;

    VisaInfoLoginListener(VisaInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.startActivity(activity, LoginActivity.class);
        activity.dialog.close();
    }
}
