/*
 * Butter Knife binder for SettingActivity that fills its three list and top-bar view fields by id,
 * and also copies two dimensions and ten strings from resources into plain fields. Views are
 * looked up with findRequiredView, so a missing id fails at bind time naming the field. Only the
 * view fields are cleared on unbind.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.Context;
import android.content.res.Resources;

import butterknife.ButterKnife;

import com.meltavik.yhlx.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.settingTopBar = finder.castView(finder.findRequiredView(source, R.id.settingTopBar, "field 'settingTopBar'"), R.id.settingTopBar, "field 'settingTopBar'");
    target.headLV = finder.castView(finder.findRequiredView(source, R.id.headLV, "field 'headLV'"), R.id.headLV, "field 'headLV'");
    target.settingLV = finder.castView(finder.findRequiredView(source, R.id.settingLV, "field 'settingLV'"), R.id.settingLV, "field 'settingLV'");

    // The resources come from the context of the bound source, so the values follow its current
    // configuration. getDimension returns pixels as a float.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.item_title_textsize = res.getDimension(R.dimen.mine_item_title_textsize);
    target.item_content_textsize = res.getDimension(R.dimen.mine_item_content_textsize);
    target.adviceFeedback = res.getString(R.string.setting_advice_feedback);
    target.connectUs = res.getString(R.string.setting_connect_us);
    target.versionInfo = res.getString(R.string.setting_version_info);
    target.setting = res.getString(R.string.setting);
    target.confirm = res.getString(R.string.confirm);
    target.cancle = res.getString(R.string.cancle);
    target.check_update = res.getString(R.string.setting_check_update);
    target.sureLogout = res.getString(R.string.is_sure_logout);
    target.receive_push_title = res.getString(R.string.receive_push_title);
    target.receive_push_summary = res.getString(R.string.receive_push_summary);
  }

  /**
   * The dimensions and strings are plain values and are left in place. Only the three views are
   * released.
   */
  @Override public void unbind(T target) {
    target.settingTopBar = null;
    target.headLV = null;
    target.settingLV = null;
  }
}
