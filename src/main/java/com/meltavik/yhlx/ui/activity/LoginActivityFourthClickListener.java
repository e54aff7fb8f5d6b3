/*
 * A debouncing click listener built for LoginActivity's view binder. Each accepted click is
 * forwarded with its view to the same LoginActivity.OnClick handler as the other login listeners.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginActivityFourthClickListener extends DebouncingOnClickListener {

	final LoginActivity$$ViewBinder binder;
	final LoginActivity activity;

	LoginActivityFourthClickListener(LoginActivity$$ViewBinder binder,LoginActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.OnClick(view);

	}
}
