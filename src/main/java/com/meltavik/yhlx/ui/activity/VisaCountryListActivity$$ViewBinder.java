/*
 * Extends the parent binder for the visa country list. After the parent binds its views, it loads
 * the visa_select_country string from the source context's resources into selectCountry. unbind
 * only calls the parent.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.Context;
import android.content.res.Resources;

import butterknife.ButterKnife.Finder;

import com.meltavik.yhlx.R;

public class VisaCountryListActivity$$ViewBinder<T extends VisaCountryListActivity> extends CountryListActivity$$ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.selectCountry = res.getString(R.string.visa_select_country);
  }

  @Override public void unbind(T target) {
    super.unbind(target);
  }
}
