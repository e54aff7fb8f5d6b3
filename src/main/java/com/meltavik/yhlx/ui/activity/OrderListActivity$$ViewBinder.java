/*
 * Connects OrderListActivity to its layout. bind looks up the top bar, the list and the progress
 * wheel by id, casts each view and stores it in the matching public field. unbind sets the same
 * three fields back to null.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.ui.widget.TopBarLayout;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the quoted field if the id is not in the
    // inflated layout. castView then casts the view to the field's type.
    target.top_bar_rl = (TopBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.top_bar_rl, "field 'top_bar_rl'"), R.id.top_bar_rl, "field 'top_bar_rl'");
    target.listview = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    target.progress_wheel = (ProgressWheel) finder.castView((View) finder.findRequiredView(source, R.id.progress_wheel, "field 'progress_wheel'"), R.id.progress_wheel, "field 'progress_wheel'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views once they are unbound.
    target.top_bar_rl = null;
    target.listview = null;
    target.progress_wheel = null;
  }
}
