/*
 * Share callback that shows a toast with the platform name and a success or failure word, then
 * closes the loading dialog. A status code of exactly 200 is treated as success. Any other code is
 * treated as failure.
 */
package com.meltavik.yhlx.ui.widget;

import android.widget.Toast;

import com.taltaza.board.callback.ShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements ShareListener {

    final LoadingDialog dialog;

    ShareResultListener(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onStart() {

    }

    @Override public void onShareComplete(SHARE_MEDIA platform, int stCode, com.umeng.socialize.bean.j postData) {
        String platformName = platform.toString();
        String message = platformName + "平台分享";
        if ( stCode == 200 ) {
            message += "成功";
        } else {
            message += "失败";
        }
        Toast.makeText(dialog.context, message, Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
