/*
 * ButterKnife binder that assigns CountryListActivity's city list, letter side bar, top bar and
 * progress wheel, and nulls them on unbind.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.ui.widget.MyLetterListView;
import com.meltavik.yhlx.ui.widget.TopBarLayout;

public class CountryListActivity$$ViewBinder<T extends CountryListActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the missing field, so the list layout must hold
   * all four ids; the hot grid is not bound here because it lives in a header that is inflated
   * later.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city_lv, "field 'city_lv'");
    target.city_lv = finder.<ListView>castView(view, R.id.city_lv, "field 'city_lv'");
    view = finder.findRequiredView(source, R.id.city_letter_lv, "field 'city_letter_lv'");
    target.city_letter_lv = finder.<MyLetterListView>castView(view, R.id.city_letter_lv, "field 'city_letter_lv'");
    view = finder.findRequiredView(source, R.id.top_bar_rl, "field 'top_bar_rl'");
    target.top_bar_rl = finder.<TopBarLayout>castView(view, R.id.top_bar_rl, "field 'top_bar_rl'");
    view = finder.findRequiredView(source, R.id.progress_wheel, "field 'progress_wheel'");
    target.progress_wheel = finder.<ProgressWheel>castView(view, R.id.progress_wheel, "field 'progress_wheel'");
  }

  /**
   * Clears the four references so the activity stops holding its views.
   */
  @Override public void unbind(T target) {
    target.city_lv = null;
    target.city_letter_lv = null;
    target.top_bar_rl = null;
    target.progress_wheel = null;
  }
}
