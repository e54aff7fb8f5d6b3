/*
 * Debounced click binding that passes the clicked view to RegisterUserActivity.OnClick. That same
 * handler serves the other register bindings, so OnClick tells controls apart by the view. Taps
 * arriving before the debounce resets are dropped.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterUserAgreementClickListener extends butterknife.internal.DebouncingOnClickListener {
    final RegisterUserActivity$$ViewBinder binder;
    final RegisterUserActivity activity;

    RegisterUserAgreementClickListener(RegisterUserActivity$$ViewBinder binder, final RegisterUserActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
