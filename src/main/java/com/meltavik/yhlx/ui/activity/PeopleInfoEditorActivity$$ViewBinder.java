/*
 * Connects PeopleInfoEditorActivity to its layout. bind finds the top bar, the three spinners
 * (traveller, card type, sex), the five text inputs and the commit button by id, casts each view
 * and stores it in the public field of the same name. unbind clears those same fields.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.ui.widget.TopBarLayout;
import com.meltavik.yhlx.ui.widget.spinner.NiceSpinner;

public class PeopleInfoEditorActivity$$ViewBinder<T extends PeopleInfoEditorActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // Each view is required. A missing id fails with a message naming the quoted field, and
    // castView converts the view to the field's declared type.
    target.top_bar_rl = (TopBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.top_bar_rl, "field 'top_bar_rl'"), R.id.top_bar_rl, "field 'top_bar_rl'");
    target.people_chooise_ns = (NiceSpinner) finder.castView((View) finder.findRequiredView(source, R.id.people_chooise_ns, "field 'people_chooise_ns'"), R.id.people_chooise_ns, "field 'people_chooise_ns'");
    target.card_ns = (NiceSpinner) finder.castView((View) finder.findRequiredView(source, R.id.card_ns, "field 'card_ns'"), R.id.card_ns, "field 'card_ns'");
    target.sex_ns = (NiceSpinner) finder.castView((View) finder.findRequiredView(source, R.id.sex_ns, "field 'sex_ns'"), R.id.sex_ns, "field 'sex_ns'");
    target.cname_et = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.cname_et, "field 'cname_et'"), R.id.cname_et, "field 'cname_et'");
    target.ename_et = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ename_et, "field 'ename_et'"), R.id.ename_et, "field 'ename_et'");
    target.country_et = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.country_et, "field 'country_et'"), R.id.country_et, "field 'country_et'");
    target.card_et = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.card_et, "field 'card_et'"), R.id.card_et, "field 'card_et'");
    target.phone_num_et = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.phone_num_et, "field 'phone_num_et'"), R.id.phone_num_et, "field 'phone_num_et'");
    target.commit_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.commit_tv, "field 'commit_tv'"), R.id.commit_tv, "field 'commit_tv'");
  }

  @Override
  public void unbind(T target) {
    // Setting every bound field to null releases the activity's hold on the views after unbinding.
    target.top_bar_rl = null;
    target.people_chooise_ns = null;
    target.card_ns = null;
    target.sex_ns = null;
    target.cname_et = null;
    target.ename_et = null;
    target.country_et = null;
    target.card_et = null;
    target.phone_num_et = null;
    target.commit_tv = null;
  }
}
