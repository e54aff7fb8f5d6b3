/*
 * Inherits all behavior from the Umeng WXCallbackActivity, declaring nothing of its own.
 */
package com.meltavik.yhlx.ui.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{
}
