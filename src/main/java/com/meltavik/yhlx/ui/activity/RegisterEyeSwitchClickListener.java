/*
 * Debounced click binding for RegisterUserActivity that calls its eyeSwitchOnClick, which takes no
 * view argument. The base class drops further clicks until the main thread re-enables it, so a
 * burst of taps within one frame reaches the activity once.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterEyeSwitchClickListener extends butterknife.internal.DebouncingOnClickListener {
    final RegisterUserActivity$$ViewBinder binder;
    final RegisterUserActivity activity;

    RegisterEyeSwitchClickListener(RegisterUserActivity$$ViewBinder binder, final RegisterUserActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.eyeSwitchOnClick();
    }
}
