/*
 * Wires TravelFragment's listview and progress_wheel fields to views found by id in the source,
 * and clears them on unbind. Both ids must exist in the bound layout, since findRequiredView
 * throws when one is missing.
 */
package com.meltavik.yhlx.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.meltavik.yhlx.R;

public class TravelFragment$$ViewBinder<T extends TravelFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    target.listview = finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    target.progress_wheel = finder.castView((View) finder.findRequiredView(source, R.id.progress_wheel, "field 'progress_wheel'"), R.id.progress_wheel, "field 'progress_wheel'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.progress_wheel = null;
  }
}
