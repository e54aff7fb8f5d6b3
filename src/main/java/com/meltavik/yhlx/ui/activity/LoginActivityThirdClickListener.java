/*
 * Forwards debounced clicks to LoginActivity.OnClick along with the clicked view. The
 * DebouncingOnClickListener base suppresses quick repeated taps first.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginActivityThirdClickListener extends DebouncingOnClickListener {

	final LoginActivity$$ViewBinder binder;
	final LoginActivity activity;

	LoginActivityThirdClickListener(LoginActivity$$ViewBinder binder,LoginActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.OnClick(view);

	}
}
