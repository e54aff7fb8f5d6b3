/*
 * Binds the three buttons of a CameraAndAlbumPW content view by id and fills its two label strings
 * from resources. unbind clears only the button fields and leaves the strings in place.
 */
package com.meltavik.yhlx.ui.widget;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.meltavik.yhlx.R;

public class CameraAndAlbumPW$$ViewBinder<T extends CameraAndAlbumPW> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.changeSexMan, "field 'changeSexMan'");
    target.changeSexMan = finder.castView(view, R.id.changeSexMan, "field 'changeSexMan'");
    view = finder.findRequiredView(source, R.id.changeSexWoman, "field 'changeSexWoman'");
    target.changeSexWoman = finder.castView(view, R.id.changeSexWoman, "field 'changeSexWoman'");
    view = finder.findRequiredView(source, R.id.changeSexCancel, "field 'changeSexCancel'");
    target.changeSexCancel = finder.castView(view, R.id.changeSexCancel, "field 'changeSexCancel'");
    // The resources come from the context of the same source the views were found in, so the
    // labels follow that context's configuration.
    Resources res = finder.getContext(source).getResources();
    target.photograph = res.getString(R.string.setting_photograph);
    target.selectFromGallery = res.getString(R.string.setting_select_from_phone_gallery);
  }

  @Override public void unbind(T target) {
    target.changeSexMan = null;
    target.changeSexWoman = null;
    target.changeSexCancel = null;
  }
}
