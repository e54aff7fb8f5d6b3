/*
 * Binds MainActivity's pager and tab indicator views by id and clears both fields on unbind. A
 * missing id or a view of the wrong type makes bind fail.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.meltavik.yhlx.R;

public class MainActivity$$ViewBinder<T extends com.meltavik.yhlx.ui.activity.MainActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.tab_viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tab_indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.tab_indicator, "field 'indicator'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.indicator = null;
  }
}
