package com.taltaza.board.common;

import android.content.Context;

import com.meltavik.yhlx.ui.widget.LoadingDialog;

/**
 * 分享时的加载框：holds the loading dialog of a share so the screen can close it when it
 * returns from the share.
 */
public class ShareHelper {

    private final LoadingDialog loadingDialog;

    public ShareHelper(Context context) {
        this.loadingDialog = new LoadingDialog(context);
    }

    /**
     * Closes the loading dialog if it is showing.
     */
    public void dismissLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
