/*
 * Attaches UserFragment's ten view fields to views in the source layout and detaches them again.
 * bind looks up each id with findRequiredView, casts the view to the field's type with castView
 * and assigns it. unbind sets all ten back to null. The field description strings go into the
 * error ButterKnife raises when a required view is missing.
 */
package com.meltavik.yhlx.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.meltavik.yhlx.R;

/**
 * Assigns the target's fields directly, so those fields cannot be private in UserFragment.
 */
public class UserFragment$$ViewBinder<T extends com.meltavik.yhlx.ui.fragment.UserFragment> implements ButterKnife.ViewBinder<T> {
    @Override 
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.setting_rl, "field 'setting_rl'");
      target.setting_rl = finder.castView(view, R.id.setting_rl, "field 'setting_rl'");
      view = finder.findRequiredView(source, R.id.top_bar_rl, "field 'top_bar_rl'");
      target.top_bar_rl = finder.castView(view, R.id.top_bar_rl, "field 'top_bar_rl'");
      view = finder.findRequiredView(source, R.id.order_rl, "field 'order_rl'");
      target.order_rl = finder.castView(view, R.id.order_rl, "field 'order_rl'");
      view = finder.findRequiredView(source, R.id.user_logo_rl, "field 'user_logo_rl'");
      target.user_logo_rl = finder.castView(view, R.id.user_logo_rl, "field 'user_logo_rl'");
      view = finder.findRequiredView(source, R.id.user_face, "field 'user_face'");
      target.user_face = finder.castView(view, R.id.user_face, "field 'user_face'");
      view = finder.findRequiredView(source, R.id.login_btn, "field 'login_btn'");
      target.login_btn = finder.castView(view, R.id.login_btn, "field 'login_btn'");
      view = finder.findRequiredView(source, R.id.username_tv, "field 'username_tv'");
      target.username_tv = finder.castView(view, R.id.username_tv, "field 'username_tv'");
      view = finder.findRequiredView(source, R.id.shopping_cart_rl, "field 'shopping_cart_rl'");
      target.shopping_cart_rl = finder.castView(view, R.id.shopping_cart_rl, "field 'shopping_cart_rl'");
      view = finder.findRequiredView(source, R.id.want_go_rl, "field 'want_go_rl'");
      target.want_go_rl = finder.castView(view, R.id.want_go_rl, "field 'want_go_rl'");
      view = finder.findRequiredView(source, R.id.contact_us_rl, "field 'contact_us_rl'");
      target.contact_us_rl = finder.castView(view, R.id.contact_us_rl, "field 'contact_us_rl'");
    }

    /**
     * Clearing the fields drops the fragment's references to the views; any later use of a field
     * throws NullPointerException until bind runs again.
     */
    @Override public void unbind(T target) {
      target.setting_rl = null;
      target.top_bar_rl = null;
      target.order_rl = null;
      target.user_logo_rl = null;
      target.user_face = null;
      target.login_btn = null;
      target.username_tv = null;
      target.shopping_cart_rl = null;
      target.want_go_rl = null;
      target.contact_us_rl = null;
    }
  }
