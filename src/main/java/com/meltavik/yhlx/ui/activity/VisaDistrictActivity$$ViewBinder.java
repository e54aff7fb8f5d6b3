/*
 * ButterKnife binder for VisaDistrictActivity: bind looks up the expandable list and the top bar
 * by id in the given source and casts each into the activity's field, and unbind sets both fields
 * back to null.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.meltavik.yhlx.R;

public class VisaDistrictActivity$$ViewBinder<T extends VisaDistrictActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field in its message, when the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.visaExpandableLv, "field 'visaExpandableLv'");
    target.visaExpandableLv = finder.castView(view, R.id.visaExpandableLv, "field 'visaExpandableLv'");
    view = finder.findRequiredView(source, R.id.visaDistrictTopBar, "field 'visaDistrictTopBar'");
    target.visaDistrictTopBar = finder.castView(view, R.id.visaDistrictTopBar, "field 'visaDistrictTopBar'");
  }

  @Override public void unbind(T target) {
    target.visaExpandableLv = null;
    target.visaDistrictTopBar = null;
  }
}
