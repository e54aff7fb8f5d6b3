/*
 * Connects a PersonDataActivity to its layout and resources. bind finds four required views by id
 * and casts them into the activity's view fields. It then reads eleven strings from the source
 * context's resources into the activity's String fields. unbind clears only those four view fields
 * and leaves the strings set. bind must run after the content view is set, because each view
 * lookup is required and is searched for in the given source.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.meltavik.yhlx.R;

public class PersonDataActivity$$ViewBinder<T extends PersonDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found and then cast using the same id. The quoted text names the target field
    // in the error ButterKnife reports when a required view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.pDataPortralRL, "field 'pDataPortralRL'");
    target.pDataPortralRL = finder.castView(view, R.id.pDataPortralRL, "field 'pDataPortralRL'");
    view = finder.findRequiredView(source, R.id.pDataTopBar, "field 'personDataTopBar'");
    target.personDataTopBar = finder.castView(view, R.id.pDataTopBar, "field 'personDataTopBar'");
    view = finder.findRequiredView(source, R.id.pDataListView, "field 'pDataListView'");
    target.pDataListView = finder.castView(view, R.id.pDataListView, "field 'pDataListView'");
    view = finder.findRequiredView(source, R.id.pDataHeadPortral, "field 'pDataHeadPortral'");
    target.pDataHeadPortral = finder.castView(view, R.id.pDataHeadPortral, "field 'pDataHeadPortral'");
    // The strings come from the source's context, so they follow that context's current resource
    // configuration.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.mine_phone_num = res.getString(R.string.mine_phone_num);
    target.mine_nickname = res.getString(R.string.mine_nickname);
    target.mine_gender = res.getString(R.string.mine_gender);
    target.mine_addr = res.getString(R.string.mine_addr);
    target.mine_male = res.getString(R.string.mine_male);
    target.mine_woman = res.getString(R.string.mine_woman);
    target.photograph = res.getString(R.string.setting_photograph);
    target.selectFromGallery = res.getString(R.string.setting_select_from_phone_gallery);
    target.modify_sex_succ = res.getString(R.string.mine_modify_sex_succ);
    target.modify_avater_succ = res.getString(R.string.mine_modify_avater_succ);
    target.modify_avater_fail = res.getString(R.string.mine_modify_avater_fail);
  }

  @Override
  public void unbind(T target) {
    target.pDataPortralRL = null;
    target.personDataTopBar = null;
    target.pDataListView = null;
    target.pDataHeadPortral = null;
  }
}
