/*
 * Finds each of the activity's nine bound views by resource id in the given source, casts it and
 * stores it in the matching public field of the target; unbind later clears those same fields.
 * bind must run after the layout has been set so every id resolves. The text passed with each
 * lookup names the field, so the error raised for an absent view or a wrong type points at that
 * field.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.helper.calendar.CalendarCard;
import com.meltavik.yhlx.ui.widget.AddAndSubLayout;
import com.meltavik.yhlx.ui.widget.FlowLayout;
import com.meltavik.yhlx.ui.widget.TopBarLayout;

public class DateChooiseActivity$$ViewBinder<T extends DateChooiseActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Finding and casting are separate steps, so an id
    // missing from the layout and a view of the wrong class produce different errors.
    View view;
    view = (View) finder.findRequiredView(source, R.id.check_set_vg, "field 'check_set_vg'");
    target.check_set_vg = (FlowLayout) finder.castView(view, R.id.check_set_vg, "field 'check_set_vg'");
    view = (View) finder.findRequiredView(source, R.id.date_cc, "field 'date_cc'");
    target.date_cc = (CalendarCard) finder.castView(view, R.id.date_cc, "field 'date_cc'");
    view = (View) finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
    target.price_tv = (TextView) finder.castView(view, R.id.price_tv, "field 'price_tv'");
    view = (View) finder.findRequiredView(source, R.id.subscribe_btn, "field 'subscribe_btn'");
    target.subscribe_btn = (Button) finder.castView(view, R.id.subscribe_btn, "field 'subscribe_btn'");
    view = (View) finder.findRequiredView(source, R.id.child_adl, "field 'child_adl'");
    target.child_adl = (AddAndSubLayout) finder.castView(view, R.id.child_adl, "field 'child_adl'");
    view = (View) finder.findRequiredView(source, R.id.adult_adl, "field 'adult_adl'");
    target.adult_adl = (AddAndSubLayout) finder.castView(view, R.id.adult_adl, "field 'adult_adl'");
    view = (View) finder.findRequiredView(source, R.id.baby_adl, "field 'baby_adl'");
    target.baby_adl = (AddAndSubLayout) finder.castView(view, R.id.baby_adl, "field 'baby_adl'");
    view = (View) finder.findRequiredView(source, R.id.room_adl, "field 'room_adl'");
    target.room_adl = (AddAndSubLayout) finder.castView(view, R.id.room_adl, "field 'room_adl'");
    view = (View) finder.findRequiredView(source, R.id.top_bar_rl, "field 'top_bar_rl'");
    target.top_bar_rl = (TopBarLayout) finder.castView(view, R.id.top_bar_rl, "field 'top_bar_rl'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the target's references to the views once unbinding happens. The
    // fields cleared here are the same nine that bind set, so a field added to bind must also be
    // added here.
    target.check_set_vg = null;
    target.date_cc = null;
    target.price_tv = null;
    target.subscribe_btn = null;
    target.child_adl = null;
    target.adult_adl = null;
    target.baby_adl = null;
    target.room_adl = null;
    target.top_bar_rl = null;
  }
}
