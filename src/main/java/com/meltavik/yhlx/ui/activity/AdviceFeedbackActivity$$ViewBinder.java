/*
 * Fills the fields of AdviceFeedbackActivity: it runs the parent binder, then reads four prompt
 * and title strings from the resources of the host's context.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.res.Resources;

import butterknife.ButterKnife;

import com.meltavik.yhlx.R;

/**
 * Butterknife 代码生成
 */
public class AdviceFeedbackActivity$$ViewBinder<T extends AdviceFeedbackActivity> extends MineCommonActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The parent binder runs first, so whatever it fills is already set before these strings
        // are added.
        super.bind(finder, target, source);

        Resources res = finder.getContext(source).getResources();
        target.inputAdvice = res.getString(R.string.setting_input_your_advice_suggest);
        target.inputContact = res.getString(R.string.setting_input_your_contact_info);
        target.submit = res.getString(R.string.submit);
        target.adviceFeedback = res.getString(R.string.setting_advice_feedback);
    }

    @Override
    public void unbind(T target) {
        // Only the parent's unbind runs; the four string fields keep their values.
        super.unbind(target);
    }
}
