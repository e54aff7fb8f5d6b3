/*
 * Butter Knife binder that fills the five view fields of a SearchResultActivity from its layout by
 * id and clears them again. bind looks each id up with findRequiredView, so a missing view fails
 * at bind time with an error naming the field. castView then converts the view to the field's
 * declared type.
 */
package com.meltavik.yhlx.ui.activity;

import butterknife.ButterKnife;

import com.meltavik.yhlx.R;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.top_bar_rl = finder.castView(finder.findRequiredView(source, R.id.top_bar_rl, "field 'top_bar_rl'"), R.id.top_bar_rl, "field 'top_bar_rl'");
    target.root_rl = finder.castView(finder.findRequiredView(source, R.id.root_rl, "field 'root_rl'"), R.id.root_rl, "field 'root_rl'");
    target.listview = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.progress_wheel = finder.castView(finder.findRequiredView(source, R.id.progress_wheel, "field 'progress_wheel'"), R.id.progress_wheel, "field 'progress_wheel'");
  }

  /**
   * Only the same five view fields are reset to null, so the activity keeps no view references
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.top_bar_rl = null;
    target.root_rl = null;
    target.listview = null;
    target.swipeRefreshLayout = null;
    target.progress_wheel = null;
  }
}
