/*
 * Binds SearchActivity's seven annotated fields to their views by id. bind finds each required
 * view in the source, casts it to the field's type and stores it, and unbind sets the same fields
 * back to null. It wires no listeners, because the activity attaches its own in initData3, so
 * these fields must be bound before that runs.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.meltavik.yhlx.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids makes the Finder throw, with the
   * description naming the field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_rl, "field 'top_bar_rl'");
    target.top_bar_rl = finder.castView(view, R.id.top_bar_rl, "field 'top_bar_rl'");
    view = finder.findRequiredView(source, R.id.search_iv, "field 'search_iv'");
    target.search_iv = finder.castView(view, R.id.search_iv, "field 'search_iv'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'search_et'");
    target.search_et = finder.castView(view, R.id.search_et, "field 'search_et'");
    view = finder.findRequiredView(source, R.id.flow_layout, "field 'flow_layout'");
    target.flow_layout = finder.castView(view, R.id.flow_layout, "field 'flow_layout'");
    view = finder.findRequiredView(source, R.id.history_listview, "field 'history_listview'");
    target.history_listview = finder.castView(view, R.id.history_listview, "field 'history_listview'");
    view = finder.findRequiredView(source, R.id.search_history_ll, "field 'search_history_ll'");
    target.search_history_ll = finder.castView(view, R.id.search_history_ll, "field 'search_history_ll'");
    view = finder.findRequiredView(source, R.id.clear_search_history_tv, "field 'clear_search_history_tv'");
    target.clear_search_history_tv = finder.castView(view, R.id.clear_search_history_tv, "field 'clear_search_history_tv'");
  }

  @Override public void unbind(T target) {
    target.top_bar_rl = null;
    target.search_iv = null;
    target.search_et = null;
    target.flow_layout = null;
    target.history_listview = null;
    target.search_history_ll = null;
    target.clear_search_history_tv = null;
  }
}
