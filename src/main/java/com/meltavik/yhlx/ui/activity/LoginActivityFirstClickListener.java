/*
 * A Butter Knife DebouncingOnClickListener, so rapid repeat taps are dropped before doClick runs.
 * doClick hands the clicked view to LoginActivity.OnClick.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginActivityFirstClickListener extends DebouncingOnClickListener {

	final LoginActivity$$ViewBinder binder;
	final LoginActivity activity;

	LoginActivityFirstClickListener(LoginActivity$$ViewBinder binder,LoginActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.OnClick(view);

	}
}
