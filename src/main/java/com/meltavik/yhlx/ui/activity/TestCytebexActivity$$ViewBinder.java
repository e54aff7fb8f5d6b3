/*
 * Binds btn1 and the testList view into the test activity. btn1 clicks go to btn1OnClick through
 * ButterKnife's DebouncingOnClickListener, which ignores clicks that come in quick succession. The
 * listview field is looked up by R.id.testList, not by an id matching its own name. unbind sets
 * both fields to null but leaves the click listener on the view.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.meltavik.yhlx.R;

public class TestCytebexActivity$$ViewBinder<T extends TestCytebexActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'btn1OnClick'");
    target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btn1OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.testList, "field 'listview'");
    target.listview = finder.castView(view, R.id.testList, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.btn1 = null;
    target.listview = null;
  }
}
