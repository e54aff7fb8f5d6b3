/*
 * A Butter Knife debounced listener. Its doClick passes the clicked view straight to
 * LoginActivity.OnClick, the shared click handler, after repeat taps are filtered out.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginActivitySecondClickListener extends DebouncingOnClickListener {

	final LoginActivity$$ViewBinder binder;
	final LoginActivity activity;

	LoginActivitySecondClickListener(LoginActivity$$ViewBinder binder,LoginActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.OnClick(view);

	}
}
