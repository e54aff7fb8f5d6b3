/*
 * Splash screen that shows its layout and posts an empty message to StartHandler 3000 ms after
 * creation. StartHandler, which is given this activity, handles that message. onDestroy removes
 * all pending messages, so a screen closed early never receives it.
 */
package com.meltavik.yhlx.ui.activity;

import android.os.Bundle;
import android.os.Handler;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.base.BaseActivity;

/**
 * 启动页
 */
public class StartActivity extends BaseActivity {
   Handler handler = new StartHandler(this);

    @Override
    public void initViews()  {

    }

    @Override
    public void initData3() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        handler.sendEmptyMessageDelayed(0,3000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }




}
