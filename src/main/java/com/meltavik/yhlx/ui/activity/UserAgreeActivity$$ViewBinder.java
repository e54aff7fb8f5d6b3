/*
 * Binds the user agreement screen's web view, agree text and top bar by id, failing on any missing
 * id. It also loads the user_agree string resource into its field, using the context of the bound
 * source. unbind sets the three views to null but leaves user_agree, which holds a string rather
 * than a view.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.meltavik.yhlx.R;

public class UserAgreeActivity$$ViewBinder<T extends UserAgreeActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_showUserAgreeWv, "field 'login_showUserAgreeWv'");
    target.login_showUserAgreeWv = finder.castView(view, R.id.login_showUserAgreeWv, "field 'login_showUserAgreeWv'");
    view = finder.findRequiredView(source, R.id.agreeTv, "field 'agreeTv'");
    target.agreeTv = finder.castView(view, R.id.agreeTv, "field 'agreeTv'");
    view = finder.findRequiredView(source, R.id.userAgreeTopBar, "field 'userAgreeTopBar'");
    target.userAgreeTopBar = finder.castView(view, R.id.userAgreeTopBar, "field 'userAgreeTopBar'");
    target.user_agree = finder.getContext(source).getResources().getString(R.string.user_agree);
  }

  @Override public void unbind(T target) {
    target.login_showUserAgreeWv = null;
    target.agreeTv = null;
    target.userAgreeTopBar = null;
  }
}
