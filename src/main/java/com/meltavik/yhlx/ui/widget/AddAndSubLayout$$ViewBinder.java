/*
 * Binds the five child views of an AddAndSubLayout by resource id into its public fields, and
 * clears them again. bind looks up each id in the given source with findRequiredView, which fails
 * when the id is absent, and then casts the view to the field's type. unbind sets the same five
 * fields to null.
 */
package com.meltavik.yhlx.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.meltavik.yhlx.R;

public class AddAndSubLayout$$ViewBinder<T extends AddAndSubLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order. If an id is missing, binding stops at that field and leaves the
   * later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sub_btn, "field 'sub_btn'");
    target.sub_btn = finder.castView(view, R.id.sub_btn, "field 'sub_btn'");
    view = finder.findRequiredView(source, R.id.count_tv, "field 'count_tv'");
    target.count_tv = finder.castView(view, R.id.count_tv, "field 'count_tv'");
    view = finder.findRequiredView(source, R.id.add_btn, "field 'add_btn'");
    target.add_btn = finder.castView(view, R.id.add_btn, "field 'add_btn'");
    view = finder.findRequiredView(source, R.id.age_text_tv, "field 'age_text_tv'");
    target.age_text_tv = finder.castView(view, R.id.age_text_tv, "field 'age_text_tv'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
    target.price_tv = finder.castView(view, R.id.price_tv, "field 'price_tv'");
  }

  @Override public void unbind(T target) {
    target.sub_btn = null;
    target.count_tv = null;
    target.add_btn = null;
    target.age_text_tv = null;
    target.price_tv = null;
  }
}
