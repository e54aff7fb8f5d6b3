/*
 * Binds the visa detail screen onto a VisaDetailActivity. It looks up and casts four views: the
 * top bar, the list, the total text and the settlement button. It also loads three strings (pay
 * fail, pay success, confirm) from the source's resources.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.meltavik.yhlx.R;

public class VisaDetailActivity$$ViewBinder<T extends VisaDetailActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.visaDetailTopBar, "field 'visaDetailTopBar'");
    target.visaDetailTopBar = finder.castView(view, R.id.visaDetailTopBar, "field 'visaDetailTopBar'");
    view = finder.findRequiredView(source, R.id.visaDetailListView, "field 'visaDetailListView'");
    target.visaDetailListView = finder.castView(view, R.id.visaDetailListView, "field 'visaDetailListView'");
    view = finder.findRequiredView(source, R.id.visaDetailSettlementMoneyNum, "field 'visaDetailSettlementMoneyNum'");
    target.visaDetailSettlementMoneyNum = finder.castView(view, R.id.visaDetailSettlementMoneyNum, "field 'visaDetailSettlementMoneyNum'");
    view = finder.findRequiredView(source, R.id.visaDetailSettlementBtn, "field 'visaDetailSettlementBtn'");
    target.visaDetailSettlementBtn = finder.castView(view, R.id.visaDetailSettlementBtn, "field 'visaDetailSettlementBtn'");

    // The strings are read from the resources of the source's context, so they follow that
    // context's locale.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.pay_fail = res.getString(R.string.pay_fail);
    target.pay_succ = res.getString(R.string.pay_succ);
    target.confirm = res.getString(R.string.confirm);
  }

  /**
   * Only the four view fields are nulled; the three string fields keep their values after unbind.
   */
  @Override public void unbind(T target) {
    target.visaDetailTopBar = null;
    target.visaDetailListView = null;
    target.visaDetailSettlementMoneyNum = null;
    target.visaDetailSettlementBtn = null;
  }
}
