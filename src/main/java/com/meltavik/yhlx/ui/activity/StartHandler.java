/*
 * On any message, opens MainActivity and finishes the start activity, so the start screen leaves
 * the back stack; the message content is ignored.
 */
package com.meltavik.yhlx.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.taltaza.board.util.ActivityNavigator;

class StartHandler extends Handler {
    final StartActivity activity;

    StartHandler(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ActivityNavigator.startActivity(activity, MainActivity.class);
        activity.finish();
    }
}
