/*
 * Binds MineCommonActivity's six views by id: the top bar, the progress wheel, and two
 * label-and-input pairs. The address and nickname binders call this bind first and then add their
 * own strings, so these fields are set for those screens too. unbind nulls the same six fields.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.meltavik.yhlx.R;

public class MineCommonActivity$$ViewBinder<T extends com.meltavik.yhlx.ui.activity.MineCommonActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mineCommonTopBar, "field 'mineCommonTopBar'");
    target.mineCommonTopBar = finder.castView(view, R.id.mineCommonTopBar, "field 'mineCommonTopBar'");
    // If any of these ids is missing from the layout, findRequiredView fails, so every layout used
    // with this binder must contain all six.
    view = finder.findRequiredView(source, R.id.progress_wheel, "field 'progress_wheel'");
    target.progress_wheel = finder.castView(view, R.id.progress_wheel, "field 'progress_wheel'");
    view = finder.findRequiredView(source, R.id.mineCommonTv1, "field 'mineCommonTv1'");
    target.mineCommonTv1 = finder.castView(view, R.id.mineCommonTv1, "field 'mineCommonTv1'");
    view = finder.findRequiredView(source, R.id.mineCommonEt2, "field 'mineCommonEt2'");
    target.mineCommonEt2 = finder.castView(view, R.id.mineCommonEt2, "field 'mineCommonEt2'");
    view = finder.findRequiredView(source, R.id.mineCommonTv3, "field 'mineCommonTv3'");
    target.mineCommonTv3 = finder.castView(view, R.id.mineCommonTv3, "field 'mineCommonTv3'");
    view = finder.findRequiredView(source, R.id.mineCommonEt4, "field 'mineCommonEt4'");
    target.mineCommonEt4 = finder.castView(view, R.id.mineCommonEt4, "field 'mineCommonEt4'");
  }

  @Override public void unbind(T target) {
    target.mineCommonTopBar = null;
    target.progress_wheel = null;
    target.mineCommonTv1 = null;
    target.mineCommonEt2 = null;
    target.mineCommonTv3 = null;
    target.mineCommonEt4 = null;
  }
}
