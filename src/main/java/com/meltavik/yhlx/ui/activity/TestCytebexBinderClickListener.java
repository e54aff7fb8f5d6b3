/*
 * Forwards clicks to activity.btn1OnClick through ButterKnife's DebouncingOnClickListener, which
 * drops repeat clicks that arrive too close together. The binder field is kept but not read here.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TestCytebexBinderClickListener extends DebouncingOnClickListener {
    final TestCytebexActivity$$ViewBinder binder;
    final TestCytebexActivity activity;

    TestCytebexBinderClickListener(TestCytebexActivity$$ViewBinder binder, TestCytebexActivity activity) {
        this.binder = binder;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        activity.btn1OnClick(view);
    }

}
