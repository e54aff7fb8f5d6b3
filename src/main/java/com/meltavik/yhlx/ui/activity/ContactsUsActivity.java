/*
 * Reuses the material web page screen to show the contact page at a fixed URL under the
 * setting_connect_us title, and logs a toast on each key press.
 */
package com.meltavik.yhlx.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.taltaza.board.common.ApiUrls;
import com.meltavik.yhlx.utils.log.debug.LogTool;

/**
 * 联系我们
 */
public class ContactsUsActivity extends VisaWriteMaterialActivity {

    @Override
    protected void readExtrasAndBuildUrl() {
        pageUrl = ApiUrls.contactUrl;
        pageTitle = setting_connect_us;
    }

    @Override
    public void initListeners() {
        writeMaterialTopBar.setText(setting_connect_us);
        activityLogger = LogTool.getUiLogger(this);
        writeMaterialWebView.loadUrl(pageUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs for every key, not only back, before the default handling.
        activityLogger.toastIf(true, "Constact us");
        return super.onKeyDown(keyCode, event);
    }
}
