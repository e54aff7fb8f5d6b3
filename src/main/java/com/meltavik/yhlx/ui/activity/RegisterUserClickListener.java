/*
 * Forwards a debounced click, with its view, to RegisterUserActivity.OnClick. Its body matches the
 * agreement and submit bindings, so only the view it is set on distinguishes it.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterUserClickListener extends butterknife.internal.DebouncingOnClickListener {
    final RegisterUserActivity$$ViewBinder binder;
    final RegisterUserActivity activity;

    RegisterUserClickListener(RegisterUserActivity$$ViewBinder binder, final RegisterUserActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
