/*
 * Extends the shared form binder. After binding its views, it loads the address hint and title
 * strings into the target from resources. unbind leaves those strings alone and relies on the
 * parent to clear the views.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.Context;
import android.content.res.Resources;

import butterknife.ButterKnife.Finder;

import com.meltavik.yhlx.R;

public class ModifyAddrActivity$$ViewBinder<T extends com.meltavik.yhlx.ui.activity.ModifyAddrActivity> extends com.meltavik.yhlx.ui.activity.MineCommonActivity$$ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.addrHint = res.getString(R.string.mine_please_input_your_new_addr);
    target.title = res.getString(R.string.mine_modify_addr_titile);
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
