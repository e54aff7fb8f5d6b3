/*
 * Opens the page given by the url extra in an embedded WebView, with the name extra as its title.
 * onCreate reads the URL first and then configures the view. Only a non-empty URL is loaded,
 * together with its chrome client, page client and a JavaScript bridge named jscall. Back presses
 * step through the page history before leaving the screen.
 */
package com.meltavik.yhlx.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taltaza.board.dialog.MaterialDialogBuilder;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.base.BaseActivity;
import com.meltavik.yhlx.ui.widget.TopBarLayout;
import com.meltavik.yhlx.ui.widget.WebViewProgressBar;

public class CommonWebViewActivity extends BaseActivity {

    @Bind(R.id.trip_wv)
    public WebView trip_wv;
    @Bind(R.id.top_bar_rl)
    public TopBarLayout top_bar_rl;
    @Bind(R.id.progress_bar)
    public WebViewProgressBar progress_bar;
    private String url = "";

    Handler handler = new Handler();
    Runnable progressTask = new CommonWebViewProgressResetTask(this);

    MaterialDialogBuilder dialog;

    /**
     * Builds a dialog with a call button bound to tel and a cancel button, shows it, and then sets
     * its title to 提示 and its message to the number.
     */
    final void showCallDialog(final String tel) {
        dialog = new MaterialDialogBuilder(context)
                .setTitle("MaterialDialog")
                .setMessage("Hello world!")
                .setPositiveButton("呼叫", new DialogCallListener(this, tel))
                .setNegativeButton("取消", new CommonWebViewRetryListener(this));
        dialog.show();
        dialog.setTitle("提示");
        dialog.show();
        dialog.setMessage(tel);
    }

    @Override
    public void initViews() {
        top_bar_rl.setText(getIntent().getExtras().getString("name"));
        WebSettings webSettings = trip_wv.getSettings();
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webSettings.setSupportZoom(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        // JavaScript has to be on for the jscall bridge registered below to be reachable from the
        // page.
        webSettings.setJavaScriptEnabled(true);

        // A null or empty url leaves the view blank, with no clients or bridge attached.
        if (null != url && !url.equals("")) {
            trip_wv.loadUrl(url);
            trip_wv.setWebChromeClient(new CommonWebViewChromeClient(this));
            trip_wv.setWebViewClient(new CommonWebViewClient(this));
            trip_wv.addJavascriptInterface(new CommonWebViewJsBridge(this), "jscall");
        }
    }

    @Override
    public void initData3() {

    }

    @Override
    public void initListeners() {
        url = getIntent().getExtras().getString("url");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        // initListeners must run before initViews, because initViews reads url.
        initListeners();
        initViews();
        initData3();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When there is history, goBack runs and the event is not passed on; otherwise the default
        // back handling applies.
        if ((keyCode == android.view.KeyEvent.KEYCODE_BACK)
                && trip_wv.canGoBack()) {
            trip_wv.goBack();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
