/*
 * Connects RegisterUserActivity's annotated fields, click handlers and string resources to the
 * inflated layout. bind looks up each view by id in the source, casts it to the field's type and
 * stores it on the target. It then attaches debouncing click listeners that forward to the
 * activity's handlers and fills three string fields from resources. unbind clears the view fields
 * again. bind must run after the layout is set, because every lookup is required and a missing id
 * makes the Finder throw with the description string naming the field or method.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.meltavik.yhlx.R;

public class RegisterUserActivity$$ViewBinder<T extends RegisterUserActivity> implements ViewBinder<T> {
  /**
   * Field assignment and listener wiring happen in one pass. The single local view variable is
   * reused for each id, so each listener is attached right after its own view is found and before
   * the variable moves on.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_userNameEt, "field 'register_userNameEt'");
    target.register_userNameEt = finder.castView(view, R.id.register_userNameEt, "field 'register_userNameEt'");
    view = finder.findRequiredView(source, R.id.register_getValidateCodeBtn, "field 'register_getValidateCodeBtn' and method 'OnClick'");
    target.register_getValidateCodeBtn = finder.castView(view, R.id.register_getValidateCodeBtn, "field 'register_getValidateCodeBtn'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
    // after the previous one, so a fast double tap does not run the handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          // This button, the register button and the already-member button all call the same
          // OnClick, which chooses its action from the view's id.
          target.OnClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.register_validateCodeEt, "field 'register_validateCodeEt'");
    target.register_validateCodeEt = finder.castView(view, R.id.register_validateCodeEt, "field 'register_validateCodeEt'");
    view = finder.findRequiredView(source, R.id.register_passwordEt, "field 'register_passwordEt'");
    target.register_passwordEt = finder.castView(view, R.id.register_passwordEt, "field 'register_passwordEt'");
    view = finder.findRequiredView(source, R.id.register_agreeCb, "field 'register_agreeCb'");
    target.register_agreeCb = finder.castView(view, R.id.register_agreeCb, "field 'register_agreeCb'");
    view = finder.findRequiredView(source, R.id.register_topBar, "field 'register_topBar'");
    target.register_topBar = finder.castView(view, R.id.register_topBar, "field 'register_topBar'");
    view = finder.findRequiredView(source, R.id.register_PasswordEyeCb, "field 'register_PasswordEyeCb' and method 'eyeSwitchOnClick'");
    target.register_PasswordEyeCb = finder.castView(view, R.id.register_PasswordEyeCb, "field 'register_PasswordEyeCb'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          // The eye checkbox calls a no-argument handler, so the clicked view is not passed on.
          target.eyeSwitchOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.register_userAgreementLL, "field 'register_userAgreementLL'");
    target.register_userAgreementLL = finder.castView(view, R.id.register_userAgreementLL, "field 'register_userAgreementLL'");
    view = finder.findRequiredView(source, R.id.alreadMemberRL, "field 'alreadMemberRL'");
    target.alreadMemberRL = finder.castView(view, R.id.alreadMemberRL, "field 'alreadMemberRL'");
    view = finder.findRequiredView(source, R.id.register_registerBtn, "field 'register_registerBtn' and method 'OnClick'");
    target.register_registerBtn = finder.castView(view, R.id.register_registerBtn, "field 'register_registerBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.OnClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.register_passwordLineView, "field 'register_passwordLineView'");
    // No cast is needed here because the target field is declared as a plain View.
    target.register_passwordLineView = view;
    view = finder.findRequiredView(source, R.id.register_passwordRL, "field 'register_passwordRL'");
    target.register_passwordRL = finder.castView(view, R.id.register_passwordRL, "field 'register_passwordRL'");
    // This button has only a click binding and no field on the target, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.register_alreadyMemberLoginBtn, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.OnClick(v);
        }
      });
    // Strings come from the Context behind the source, after all views are bound; unbind leaves
    // these three fields set.
    Resources res = finder.getContext(source).getResources();
    target.register = res.getString(R.string.login_register);
    target.reset_password = res.getString(R.string.reset_password);
    target.immediately_order = res.getString(R.string.immediately_order);
  }

  @Override public void unbind(T target) {
    target.register_userNameEt = null;
    target.register_getValidateCodeBtn = null;
    target.register_validateCodeEt = null;
    target.register_passwordEt = null;
    target.register_agreeCb = null;
    target.register_topBar = null;
    target.register_PasswordEyeCb = null;
    target.register_userAgreementLL = null;
    target.alreadMemberRL = null;
    target.register_registerBtn = null;
    target.register_passwordLineView = null;
    target.register_passwordRL = null;
  }
}
