/*
 * Fills WantGoActivity's four view fields from a layout and clears them again. bind finds each
 * view by id in source, failing with the field name in the message when the view is absent, then
 * casts it to the field's type. unbind sets the same four fields to null so the activity stops
 * referencing those views.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.baoyz.widget.PullRefreshLayout;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.base.BaseListView;
import com.meltavik.yhlx.ui.widget.TopBarLayout;

public class WantGoActivity$$ViewBinder<T extends WantGoActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_rl, "field 'top_bar_rl'");
    target.top_bar_rl = finder.castView(view, R.id.top_bar_rl, "field 'top_bar_rl'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progress_wheel, "field 'progress_wheel'");
    target.progress_wheel = finder.castView(view, R.id.progress_wheel, "field 'progress_wheel'");
  }

  @Override public void unbind(T target) {
    target.top_bar_rl = null;
    target.listview = null;
    target.swipeRefreshLayout = null;
    target.progress_wheel = null;
  }
}
