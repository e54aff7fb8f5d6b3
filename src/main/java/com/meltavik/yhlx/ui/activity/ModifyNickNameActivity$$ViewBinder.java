/*
 * Extends the shared form binder. After binding its views, it loads the nickname hint and title
 * strings into the target from resources. unbind leaves the strings alone and lets the parent
 * clear the views.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.Context;
import android.content.res.Resources;

import butterknife.ButterKnife.Finder;

import com.meltavik.yhlx.R;

public class ModifyNickNameActivity$$ViewBinder<T extends com.meltavik.yhlx.ui.activity.ModifyNickNameActivity> extends com.meltavik.yhlx.ui.activity.MineCommonActivity$$ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.nickNameHint = res.getString(R.string.mine_please_input_your_new_nickname);
    target.title = res.getString(R.string.mine_modify_nickname_title);
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
