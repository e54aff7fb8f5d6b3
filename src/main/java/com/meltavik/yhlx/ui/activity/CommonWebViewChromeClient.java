/*
 * Drives the activity's progress_bar from the WebView's load progress, showing the bar while a
 * page loads and scheduling it to hide once progress reaches 100.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class CommonWebViewChromeClient extends WebChromeClient {
    final CommonWebViewActivity activity;

    CommonWebViewChromeClient(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        //如果progress_bar = 100表示加载完毕，progress_bar gone
        if (newProgress == 100) {
            activity.progress_bar.setProgress(100);
            // The hide is posted 200 ms later through activity.handler, so the bar is seen full
            // before activity.progressTask runs.
            activity.handler.postDelayed(activity.progressTask, 200);
        } else {
            if (activity.progress_bar.getVisibility() == View.GONE)
                activity.progress_bar.setVisibility(View.VISIBLE);
        }
        activity.progress_bar.setProgress(newProgress);

        super.onProgressChanged(view, newProgress);
    }
}
