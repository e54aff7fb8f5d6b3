/*
 * Shows a product's detail page as HTML inside a WebView. onCreate binds the views, posts a
 * request with the goods id and model from the launching intent, and configures the WebView.
 * onResult then loads the returned HTML string into it.
 */
package com.meltavik.yhlx.ui.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.constant.AppConstants;
import com.taltaza.board.dao.AllDao;
import com.taltaza.board.util.ToastUtil;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.base.BaseActivity;
import com.meltavik.yhlx.bean.WebViewBean;
import com.meltavik.yhlx.ui.widget.TopBarLayout;

import java.util.HashMap;
import java.util.Map;

/*
产品详情的 webView
 */
public class ProductWebViewActivity extends BaseActivity
{
    @Bind(R.id.trip_wv)
    public WebView trip_wv;
    @Bind(R.id.top_bar_rl)
    public TopBarLayout top_bar_rl;
    private String goodsId;
    private String model;

    @Override
    public void onResult(int what, Object result)
    {
        super.onResult(what, result);
        // Only a WebViewBean result is handled, and instanceof excludes null. Any other result
        // does nothing here.
        if (what == AppConstants.REQUEST_CODE_A && result instanceof WebViewBean)
        {
            WebViewBean webViewBean = (WebViewBean) result;
            if (webViewBean == null)
            {
                ToastUtil.show(this, emptyMessage);
            }
            else
            {
                // The HTML string is loaded with a null base URL and no history URL, so it is
                // rendered as text/html decoded as UTF-8.
                trip_wv.loadDataWithBaseURL(null, ((WebViewBean) result)
                        .getData(), "text/html", "utf-8", null);
            }
        }
    }

    @Override
    public void initViews()
    {
        top_bar_rl.setText("\u7ebf\u8def\u8be6\u60c5");
        WebSettings settings = trip_wv.getSettings();
        // 适应屏幕
        settings.setUseWideViewPort(true);
        // 设置可以支持缩放
        settings.setSupportZoom(true);
        // SINGLE_COLUMN together with a wide viewport and overview mode fits the page's width to
        // the screen.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        // 设置出现缩放工具
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
    }

    @Override
    public void initData3()
    {
    }

    @Override
    public void initListeners()
    {
        // As in the product detail screen, the intent must carry extras holding goods_id and
        // model.
        goodsId = getIntent().getExtras().getString("goods_id");
        model = getIntent().getExtras().getString("model");
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", goodsId);
        params.put("model", model);
        AllDao.getInstance().postRequest(ApiUrls.goodsInfoWebviewUrl, params, this,
                WebViewBean.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        // The request is posted before initViews sets the title and the WebView settings, and both
        // calls need the binding done just above.
        initListeners();
        initViews();
    }
}
