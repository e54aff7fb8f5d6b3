/*
 * Keeps link navigation inside the activity's trip_wv WebView by loading each requested URL there
 * and reporting the navigation as handled.
 */
package com.meltavik.yhlx.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class CommonWebViewClient extends WebViewClient {
    final CommonWebViewActivity activity;

    CommonWebViewClient(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //使用自己的WebView组件来响应Url加载事件，不会使用系统默认的浏览器
        activity.trip_wv.loadUrl(url);
        //返回值代表这个事件为消耗事件，不会向上传递
        return true;
    }
}
