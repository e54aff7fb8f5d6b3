/*
 * ButterKnife binder for VisaInfoActivity: bind resolves the top bar, list, price text and
 * subscribe button by id from the source and casts each into its matching public field, and unbind
 * sets all four back to null.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.meltavik.yhlx.R;

public class VisaInfoActivity$$ViewBinder<T extends VisaInfoActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_rl, "field 'top_bar_rl'");
    target.top_bar_rl = finder.castView(view, R.id.top_bar_rl, "field 'top_bar_rl'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
    target.price_tv = finder.castView(view, R.id.price_tv, "field 'price_tv'");
    view = finder.findRequiredView(source, R.id.subscribe_btn, "field 'subscribe_btn'");
    target.subscribe_btn = finder.castView(view, R.id.subscribe_btn, "field 'subscribe_btn'");
  }

  /**
   * Clearing the fields drops the activity's references to the bound views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.top_bar_rl = null;
    target.listview = null;
    target.price_tv = null;
    target.subscribe_btn = null;
  }
}
