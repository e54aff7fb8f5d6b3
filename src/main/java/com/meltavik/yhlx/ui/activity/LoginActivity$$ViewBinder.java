/*
 * Connects LoginActivity's seven view fields to the views in its layout and routes four button
 * clicks to its OnClick method. bind looks up each id in the source, casts the view to the field's
 * type and stores it on the target. unbind clears the same fields. Both must run against the same
 * target, and bind must run before any code reads the fields.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.meltavik.yhlx.R;

public class LoginActivity$$ViewBinder<T extends com.meltavik.yhlx.ui.activity.LoginActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent. A layout missing
    // any of these ids therefore stops binding at that point instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.login_userInput, "field 'login_userInput'");
    target.login_userInput = finder.castView(view, R.id.login_userInput, "field 'login_userInput'");
    view = finder.findRequiredView(source, R.id.login_passwordInput, "field 'login_passwordInput'");
    target.login_passwordInput = finder.castView(view, R.id.login_passwordInput, "field 'login_passwordInput'");
    view = finder.findRequiredView(source, R.id.login_registerBtn, "field 'login_registerBtn' and method 'OnClick'");
    target.login_registerBtn = finder.castView(view, R.id.login_registerBtn, "field 'login_registerBtn'");
    // Each clickable view gets its own debounced listener that passes the tapped view to OnClick,
    // which tells the buttons apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_loginBtn, "field 'login_loginBtn' and method 'OnClick'");
    target.login_loginBtn = finder.castView(view, R.id.login_loginBtn, "field 'login_loginBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_forgetPassword, "field 'login_forgetPassword' and method 'OnClick'");
    target.login_forgetPassword = finder.castView(view, R.id.login_forgetPassword, "field 'login_forgetPassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.loign_topBar, "field 'loign_topBrar'");
    target.loign_topBrar = finder.castView(view, R.id.loign_topBar, "field 'loign_topBrar'");
    view = finder.findRequiredView(source, R.id.trendsLoginBtn, "field 'trendsLoginBtn' and method 'OnClick'");
    target.trendsLoginBtn = finder.castView(view, R.id.trendsLoginBtn, "field 'trendsLoginBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay attached to the views and
   * still hold the target.
   */
  @Override public void unbind(T target) {
    target.login_userInput = null;
    target.login_passwordInput = null;
    target.login_registerBtn = null;
    target.login_loginBtn = null;
    target.login_forgetPassword = null;
    target.loign_topBrar = null;
    target.trendsLoginBtn = null;
  }
}
