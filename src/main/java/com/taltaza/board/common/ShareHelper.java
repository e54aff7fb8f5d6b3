package com.taltaza.board.common;

/**
 * 分享时的加载框：the screen asks it to close a share's loading dialog when it returns from the
 * share. Nothing in the app starts a share, so there is never a dialog to close.
 */
public class ShareHelper {

    /**
     * Closes the share's loading dialog; there is none, so this does nothing.
     */
    public void dismissLoading() {
    }
}
