/*
 * Abstract activity base that, in onCreate, drops the title bar, registers the activity with
 * ExitApplication, records it as MainApplication's current activity, and creates and initializes a
 * PushManager. It answers ResultCallback results with toasts: errorMessage for one failure code,
 * and the returned text for the other. Subclasses must implement initViews and initListeners,
 * while initData, initData3 and onClick are empty defaults.
 */
package com.meltavik.yhlx.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;

import com.taltaza.board.callback2.ResultCallback;
import com.taltaza.board.constant.AppConstants;
import com.taltaza.board.image.ImageLoader;
import com.taltaza.board.push.PushManager;
import com.taltaza.board.util.ToastUtil;
import com.meltavik.yhlx.app.ExitApplication;
import com.meltavik.yhlx.app.MainApplication;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener, ResultCallback {

	public ImageLoader manager = ImageLoader.getInstance();
	/** 上下文对象 */
	public Context context = null;

	/** 空数据的提示信息 **/
	public String emptyMessage = "\u6570\u636e\u6682\u65e0";

	/** 错误提示信息 **/
	public String errorMessage = "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5";

	private PushManager delegate;

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onResult(int resultCode, Object object) {
		// Codes other than REQUEST_CODE_B and REQUEST_CODE_C are ignored. For REQUEST_CODE_C,
		// object must be a String or the cast throws.
		switch (resultCode) {
			case AppConstants.REQUEST_CODE_B:
				// 请求失败
				ToastUtil.show(this, errorMessage);
				break;
			case AppConstants.REQUEST_CODE_C:
				// 显示返回的错误信息
				ToastUtil.show(this, (String) object);
				break;
		}
	}

	public abstract void initViews();

	public void initData() {
	}

	public void initData3() {
	}

	public abstract void initListeners();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The feature is requested before super.onCreate, and so before any subclass calls
		// setContentView, because requesting a window feature after content is set throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().addActivity(this);
		// context stays null until this line runs, so field initializers and constructors cannot
		// use it.
		context = this;
		MainApplication.getInstance().setCurrentActivity(this);
		delegate = new PushManager(this);
		delegate.init();
	}
}
