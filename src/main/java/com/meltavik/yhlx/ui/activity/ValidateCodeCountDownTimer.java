/*
 * Countdown for RegisterUserActivity's validate-code button. Each tick disables the button and
 * shows the whole seconds left plus a string-resource suffix. Finishing re-enables the button with
 * the again_get text.
 */
package com.meltavik.yhlx.ui.activity;

import android.os.CountDownTimer;

import com.meltavik.yhlx.R;

class ValidateCodeCountDownTimer extends CountDownTimer {

    final RegisterUserActivity activity;
    String secondsSuffix;

    public ValidateCodeCountDownTimer(RegisterUserActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        secondsSuffix = null;
        this.activity = activity;
        // The suffix is read once here rather than on each tick.
        secondsSuffix = activity.context.getString(R.string.second);
    }

    @Override
    public void onFinish() {
        activity.register_getValidateCodeBtn.setEnabled(true);
        activity.register_getValidateCodeBtn.setText(activity.context.getString(R.string.again_get));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.register_getValidateCodeBtn.setEnabled(false);
        // Integer division truncates, so 59,800 ms left shows 59 followed by the suffix.
        activity.register_getValidateCodeBtn.setText(millisUntilFinished / 1000 + secondsSuffix);
    }

}
