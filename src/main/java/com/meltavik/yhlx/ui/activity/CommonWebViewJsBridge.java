package com.meltavik.yhlx.ui.activity;

import android.webkit.JavascriptInterface;

/**
 * Exposes a() to page scripts; a page can open the call dialog with any number.
 */
final class CommonWebViewJsBridge {
    final CommonWebViewActivity activity;

    CommonWebViewJsBridge(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    // Called from page scripts by this exact name
    @JavascriptInterface
    public void a(String phone) {
        activity.showCallDialog(phone);
    }
}
