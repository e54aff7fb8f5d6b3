/*
 * Binds the close label, the confirm label and the MyListView of a FilterPW content view by id,
 * failing on the first id that is absent. unbind sets those three fields back to null.
 */
package com.meltavik.yhlx.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.meltavik.yhlx.R;

public class FilterPW$$ViewBinder<T extends FilterPW> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dismiss_tv, "field 'dismiss_tv'");
    target.dismiss_tv = finder.castView(view, R.id.dismiss_tv, "field 'dismiss_tv'");
    view = finder.findRequiredView(source, R.id.ensure_tv, "field 'ensure_tv'");
    target.ensure_tv = finder.castView(view, R.id.ensure_tv, "field 'ensure_tv'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.dismiss_tv = null;
    target.ensure_tv = null;
    target.listview = null;
  }
}
