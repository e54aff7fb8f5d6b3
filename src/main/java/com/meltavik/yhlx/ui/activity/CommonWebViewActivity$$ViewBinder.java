/*
 * ButterKnife binder that assigns CommonWebViewActivity's web view, top bar and progress bar from
 * the layout and nulls them on unbind.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.ui.widget.TopBarLayout;
import com.meltavik.yhlx.ui.widget.WebViewProgressBar;

public class CommonWebViewActivity$$ViewBinder<T extends CommonWebViewActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView fails with an error naming the field if its id is missing from the
   * layout, so all three views are mandatory.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.trip_wv, "field 'trip_wv'");
    target.trip_wv = finder.<WebView>castView(view, R.id.trip_wv, "field 'trip_wv'");
    view = finder.findRequiredView(source, R.id.top_bar_rl, "field 'top_bar_rl'");
    target.top_bar_rl = finder.<TopBarLayout>castView(view, R.id.top_bar_rl, "field 'top_bar_rl'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progress_bar'");
    target.progress_bar = finder.<WebViewProgressBar>castView(view, R.id.progress_bar, "field 'progress_bar'");
  }

  /**
   * Releases the view references held by the activity.
   */
  @Override public void unbind(T target) {
    target.trip_wv = null;
    target.top_bar_rl = null;
    target.progress_bar = null;
  }
}
