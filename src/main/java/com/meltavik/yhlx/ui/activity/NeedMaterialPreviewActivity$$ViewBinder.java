/*
 * Fills a NeedMaterialPreviewActivity's annotated fields. bind looks up each required view in the
 * source by id and casts it to its field's type. It then reads four strings from the source
 * context's resources. unbind clears only the four view fields.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.ui.widget.TopBarLayout;

/**
 * Simple view binder that does the work of injecting views.
 */
public class NeedMaterialPreviewActivity$$ViewBinder<T extends NeedMaterialPreviewActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the source, so
    // a layout without any of these ids stops binding here. The quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.materPrevRL, "field 'materPrevRL'");
    target.materPrevRL = finder.castView(view, R.id.materPrevRL, "field 'materPrevRL'");
    view = finder.findRequiredView(source, R.id.materPrevTopBar, "field 'materPrevTopBar'");
    target.materPrevTopBar = finder.castView(view, R.id.materPrevTopBar, "field 'materPrevTopBar'");
    view = finder.findRequiredView(source, R.id.materPrevListView, "field 'materPrevListView'");
    target.materPrevListView = finder.castView(view, R.id.materPrevListView, "field 'materPrevListView'");
    view = finder.findRequiredView(source, R.id.materPrevImageView, "field 'materPrevImageView'");
    target.materPrevImageView = finder.castView(view, R.id.materPrevImageView, "field 'materPrevImageView'");
    // String lookups come after all four views are bound, so a missing view fails before any
    // string field is set.
    Resources res = finder.getContext(source).getResources();
    target.need_material_preview = res.getString(R.string.need_material_preview);
    target.online_write = res.getString(R.string.online_write);
    target.mail = res.getString(R.string.mail);
    target.uploading_scanning_copy = res.getString(R.string.uploading_scanning_copy);
  }

  /**
   * Only the view fields are cleared; the four string fields keep their values after unbind.
   */
  @Override public void unbind(T target) {
    target.materPrevRL = null;
    target.materPrevTopBar = null;
    target.materPrevListView = null;
    target.materPrevImageView = null;
  }
}
