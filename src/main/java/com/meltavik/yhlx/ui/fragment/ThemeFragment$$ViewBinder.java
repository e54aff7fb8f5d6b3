/*
 * Wires ThemeFragment's three view fields to views found by id in the source, and sets them back
 * to null on unbind. findRequiredView throws when an id is missing, so the bound layout must
 * contain all three ids.
 */
package com.meltavik.yhlx.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.ui.widget.HorizontalListView;
import com.meltavik.yhlx.ui.widget.TopBarLayout;

public class ThemeFragment$$ViewBinder<T extends ThemeFragment> implements ViewBinder<T> {
  /**
   * castView fails here, not later, when a found view's class does not match the field's declared
   * type.
   */
  @Override public void bind(final Finder finder, T target, Object source) {
    target.tag_hl = finder.castView((View) finder.findRequiredView(source, R.id.tag_hl, "field 'tag_hl'"), R.id.tag_hl, "field 'tag_hl'");
    target.viewpager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    target.top_bar_rl = finder.castView((View) finder.findRequiredView(source, R.id.top_bar_rl, "field 'top_bar_rl'"), R.id.top_bar_rl, "field 'top_bar_rl'");
  }

  @Override public void unbind(T target) {
    target.tag_hl = null;
    target.viewpager = null;
    target.top_bar_rl = null;
  }
}
