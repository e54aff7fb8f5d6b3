/*
 * ButterKnife binder that fills CityTagActivity's tag strip, pager and top bar from the inflated
 * layout and clears them again on unbind.
 */
package com.meltavik.yhlx.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.ui.widget.HorizontalListView;
import com.meltavik.yhlx.ui.widget.TopBarLayout;

public class CityTagActivity$$ViewBinder<T extends CityTagActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field when an id is absent, so the activity
   * layout must contain all three views.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tag_hl, "field 'tag_hl'");
    target.tag_hl = finder.<HorizontalListView>castView(view, R.id.tag_hl, "field 'tag_hl'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.<ViewPager>castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.top_bar_rl, "field 'top_bar_rl'");
    target.top_bar_rl = finder.<TopBarLayout>castView(view, R.id.top_bar_rl, "field 'top_bar_rl'");
  }

  /**
   * Drops the view references so the activity no longer holds them.
   */
  @Override public void unbind(T target) {
    target.tag_hl = null;
    target.viewpager = null;
    target.top_bar_rl = null;
  }
}
