/*
 * Butter Knife binder for PayPW. bind looks up the exit_tv and anypay_ll views by id in the source
 * and assigns them to the target's fields, and unbind clears both. findRequiredView throws an
 * exception naming the field if either id is absent from the inflated layout.
 */
package com.meltavik.yhlx.ui.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.meltavik.yhlx.R;

public class PayPW$$ViewBinder<T extends com.meltavik.yhlx.ui.widget.PayPW> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.exit_tv, "field 'exit_tv'");
    target.exit_tv = finder.castView(view, R.id.exit_tv, "field 'exit_tv'");
    view = finder.findRequiredView(source, R.id.anypay_ll, "field 'anypay_ll'");
    target.anypay_ll = finder.castView(view, R.id.anypay_ll, "field 'anypay_ll'");
  }

  @Override public void unbind(T target) {
    target.exit_tv = null;
    target.anypay_ll = null;
  }
}
