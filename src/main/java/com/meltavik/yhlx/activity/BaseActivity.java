package com.meltavik.yhlx.activity;

import android.support.v4.app.FragmentActivity;

/**
 * 旧版界面的基类. The screens only override onCreate/onKeyDown/onDestroy, so nothing is added here.
 */
public class BaseActivity extends FragmentActivity {

}
