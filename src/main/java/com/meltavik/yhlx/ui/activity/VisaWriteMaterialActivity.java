/*
 * Shows a web page in a WebView where the user fills in visa material. onCreate binds the views,
 * builds the page URL from the intent extras, sets the title, and sets up the WebView client with
 * JavaScript on before finally loading the URL. The back key walks back through the WebView's
 * history before leaving the screen.
 */
package com.meltavik.yhlx.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.util.Md5Util;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.app.MainApplication;
import com.meltavik.yhlx.base.BaseActivity;
import com.meltavik.yhlx.ui.widget.TopBarLayout;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;
import com.meltavik.yhlx.utils.log.debug.UiMessenger;

/**
 * 填写签证材料  --->  html
 *
 */
public class VisaWriteMaterialActivity extends BaseActivity {
    protected static final boolean debugEnabled=true;
    protected static final boolean traceEnabled=true;
    private static final String logTag="activity.VisaWriteMaterialActivity";
    protected static final Logger logger= LogTool.getLogger();

    protected UiMessenger activityLogger;

    @Bind(R.id.writeMaterialWebView)
    WebView writeMaterialWebView;

    @Bind(R.id.writeMaterialTopBar)
    TopBarLayout writeMaterialTopBar;

    private String orderId;
    private String crowdId;

    @BindString(R.string.write_material) String write_material;
    @BindString(R.string.setting_connect_us) String setting_connect_us;

    /**
     * Starts as the base address, and readExtrasAndBuildUrl appends the path segments once.
     * Without extras, the base address is loaded as it is.
     */
    protected String pageUrl = ApiUrls.mustMaterialListUrl;
    protected String pageTitle = write_material;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visa_write_material);
        ButterKnife.bind(this);
        readExtrasAndBuildUrl();
        initViews();
        initData3();
        initListeners();
    }

    protected void readExtrasAndBuildUrl(){
        Bundle args=getIntent().getExtras();
        if(args!=null){
            orderId=args.getString("order_id");
            crowdId=args.getString("crowd_id");
            String md5Token= Md5Util.md5(MainApplication.getInstance().getToken());
            logger.verbose(debugEnabled,logTag,"md5Token computed");
            // Values fill the segments in this order: user_id, order_id, token, crowd_id. For
            // example, base B with user U, order 7, token hash H and crowd 3 gives
            // B/user_id/U/order_id/7/token/H/crowd_id/3.
            pageUrl= String.format(pageUrl + "/user_id/%s/order_id/%s/token/%s/crowd_id/%s",
                    MainApplication.getInstance().getUserIdValue(),orderId,md5Token, crowdId);
            logger.verbose(debugEnabled,logTag,"orer_id="+orderId+"\t crown_id="+crowdId+"\t Url="+pageUrl);
        }
    }

    @Override
    public void initViews() {
        // Set again here because the field initializer ran before ButterKnife filled
        // write_material.
        pageTitle=write_material;
        writeMaterialTopBar.setText(pageTitle);
    }

    @Override
    public void initData3() {
        writeMaterialWebView.setWebViewClient(new VisaWriteMaterialWebViewClient(this));
        writeMaterialWebView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void initListeners() {
        Bundle args=getIntent().getExtras();
        if(args!=null){
            orderId=args.getString("order_id");
        }
        activityLogger=LogTool.getUiLogger(this);

        writeMaterialWebView.loadUrl(pageUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean k=true;
        activityLogger.toastIf(debugEnabled,"Write Material");
        // Back goes to the previous page while the WebView has history and reports the key as
        // handled. Other keys, and back on the first page, get the default handling.
        if(keyCode==KeyEvent.KEYCODE_BACK && writeMaterialWebView.canGoBack()){
            writeMaterialWebView.goBack();
            activityLogger.toastIf(debugEnabled,"can go back");
        }else {
            k=super.onKeyDown(keyCode, event);
        }
        return k;
    }
}
