/*
 * Keeps navigation inside the given WebView and reports page load failures with a toast.
 */
package com.meltavik.yhlx.ui.activity;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taltaza.board.util.ToastUtil;
import com.meltavik.yhlx.R;

class UserAgreeWebViewClient extends WebViewClient {
    final UserAgreeActivity activity;

    UserAgreeWebViewClient(UserAgreeActivity activity) {
        this.activity = activity;
    }

    /**
     * This overload of onReceivedError is called only on API 23 and above.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only main-frame failures raise a toast, so failing sub-resources such as images or
        // scripts stay silent.
        if (request.isForMainFrame()) {
            ToastUtil.showResource(activity, R.string.webpage_loading_error);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
