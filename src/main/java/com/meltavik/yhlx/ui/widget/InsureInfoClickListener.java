/*
 * Callback that reports which insurance option was tapped, passing the tapped view and that
 * option's data bean.
 */
package com.meltavik.yhlx.ui.widget;

import android.view.View;

import com.meltavik.yhlx.bean.VisaDetailDataInsureInfoBean;

/**
 * 保险popWindow 保险选项点击监听
 * 
 */
public interface InsureInfoClickListener {
	public void onInsureInfoClick(View v, VisaDetailDataInsureInfoBean insureBean);
}
