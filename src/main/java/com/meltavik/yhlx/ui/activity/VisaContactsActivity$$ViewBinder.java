/*
 * Wires the contacts screen onto a VisaContactsActivity. It looks up the top bar and the four text
 * fields by resource id in the given source and casts each one to its field's type. unbind sets
 * the same five fields back to null.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.meltavik.yhlx.R;

public class VisaContactsActivity$$ViewBinder<T extends VisaContactsActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // source, so every one of these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.visaContactsTopBar, "field 'visaContactsTopBar'");
    target.visaContactsTopBar = finder.castView(view, R.id.visaContactsTopBar, "field 'visaContactsTopBar'");
    view = finder.findRequiredView(source, R.id.visaContactsNameEt, "field 'visaContactsNameEt'");
    target.visaContactsNameEt = finder.castView(view, R.id.visaContactsNameEt, "field 'visaContactsNameEt'");
    view = finder.findRequiredView(source, R.id.visaContactsPhoneNumeEt, "field 'visaContactsPhoneNumeEt'");
    target.visaContactsPhoneNumeEt = finder.castView(view, R.id.visaContactsPhoneNumeEt, "field 'visaContactsPhoneNumeEt'");
    view = finder.findRequiredView(source, R.id.visaContactsPostCodeEt, "field 'visaContactsPostCodeEt'");
    target.visaContactsPostCodeEt = finder.castView(view, R.id.visaContactsPostCodeEt, "field 'visaContactsPostCodeEt'");
    view = finder.findRequiredView(source, R.id.visaContactsAddrEt, "field 'visaContactsAddrEt'");
    target.visaContactsAddrEt = finder.castView(view, R.id.visaContactsAddrEt, "field 'visaContactsAddrEt'");
  }

  /**
   * Only the five view fields are cleared; the target keeps no other bound state that needs
   * releasing.
   */
  @Override public void unbind(T target) {
    target.visaContactsTopBar = null;
    target.visaContactsNameEt = null;
    target.visaContactsPhoneNumeEt = null;
    target.visaContactsPostCodeEt = null;
    target.visaContactsAddrEt = null;
  }
}
