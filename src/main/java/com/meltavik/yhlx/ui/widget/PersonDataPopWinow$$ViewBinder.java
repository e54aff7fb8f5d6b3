/*
 * Butter Knife binder for PersonDataPopWinow. bind assigns the three buttons from the source
 * layout, then loads four strings from the source's resources into the target's string fields.
 * unbind clears only the button fields, so the strings stay set on the target.
 */
package com.meltavik.yhlx.ui.widget;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.meltavik.yhlx.R;

public class PersonDataPopWinow$$ViewBinder<T extends com.meltavik.yhlx.ui.widget.PersonDataPopWinow> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.changeSexMan, "field 'changeSexMan'");
    target.changeSexMan = finder.castView(view, R.id.changeSexMan, "field 'changeSexMan'");
    view = finder.findRequiredView(source, R.id.changeSexWoman, "field 'changeSexWoman'");
    target.changeSexWoman = finder.castView(view, R.id.changeSexWoman, "field 'changeSexWoman'");
    view = finder.findRequiredView(source, R.id.changeSexCancel, "field 'changeSexCancel'");
    target.changeSexCancel = finder.castView(view, R.id.changeSexCancel, "field 'changeSexCancel'");
    // The strings come from the Context that owns the source view, so they follow that Context's
    // locale and configuration.
    Resources res = finder.getContext(source).getResources();

    target.photograph = res.getString(R.string.setting_photograph);
    target.selectFromGallery = res.getString(R.string.setting_select_from_phone_gallery);
    target.mine_male = res.getString(R.string.mine_male);
    target.mine_woman = res.getString(R.string.mine_woman);
  }

  @Override public void unbind(T target) {
    target.changeSexMan = null;
    target.changeSexWoman = null;
    target.changeSexCancel = null;
  }
}
