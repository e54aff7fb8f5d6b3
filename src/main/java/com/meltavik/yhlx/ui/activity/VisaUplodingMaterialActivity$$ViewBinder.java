/*
 * Binds the eight views of VisaUplodingMaterialActivity into its fields and loads six strings from
 * the source context's resources into its string fields. Unbind clears only the view fields; the
 * strings stay set on the target.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.meltavik.yhlx.R;

public class VisaUplodingMaterialActivity$$ViewBinder<T extends VisaUplodingMaterialActivity> implements ViewBinder<T> {
    @Override public void bind(Finder finder, final T target, Object source) {
        View view;
        // Each required lookup makes bind fail when its id is missing. castView then converts the
        // view to the field's type and names the field in any error.
        view = finder.findRequiredView(source, R.id.uploadingImageRL, "field 'uploadingImageRL'");
        target.uploadingImageRL = finder.castView(view, R.id.uploadingImageRL, "field 'uploadingImageRL'");
        view = finder.findRequiredView(source, R.id.uploadingImageView, "field 'uploadingImageView'");
        target.uploadingImageView = finder.castView(view, R.id.uploadingImageView, "field 'uploadingImageView'");
        view = finder.findRequiredView(source, R.id.uploadingNormalFullLL, "field 'uploadingNormalFullLL'");
        target.uploadingNormalFullLL = finder.castView(view, R.id.uploadingNormalFullLL, "field 'uploadingNormalFullLL'");
        view = finder.findRequiredView(source, R.id.uploadingMaterialTopBar, "field 'uploadingMaterialTopBar'");
        target.uploadingMaterialTopBar = finder.castView(view, R.id.uploadingMaterialTopBar, "field 'uploadingMaterialTopBar'");
        view = finder.findRequiredView(source, R.id.uploadingAddrHotlineRL, "field 'uploadingAddrHotlineRL'");
        target.uploadingAddrHotlineRL = finder.castView(view, R.id.uploadingAddrHotlineRL, "field 'uploadingAddrHotlineRL'");
        view = finder.findRequiredView(source, R.id.uploadingAddr, "field 'uploadingAddr'");
        target.uploadingAddr = finder.castView(view, R.id.uploadingAddr, "field 'uploadingAddr'");
        view = finder.findRequiredView(source, R.id.uploadingHotline, "field 'uploadingHotline'");
        target.uploadingHotline = finder.castView(view, R.id.uploadingHotline, "field 'uploadingHotline'");
        view = finder.findRequiredView(source, R.id.uploadingMaterialListView, "field 'uploadingMaterialListView'");
        target.uploadingMaterialListView = finder.castView(view, R.id.uploadingMaterialListView, "field 'uploadingMaterialListView'");
        // Strings are read from the resources of the context behind source, so they follow that
        // context's configuration.
        Resources res = finder.getContext(source).getResources();
        // uploading and again_uploading become the two row status labels chosen in
        // buildMaterialItems, and uploading_succ is the toast shown after a successful upload.
        target.uploading = res.getString(R.string.uploading);
        target.again_uploading = res.getString(R.string.again_uploading);
        target.uploading_fail = res.getString(R.string.uploading_fail);
        target.uploading_succ = res.getString(R.string.uploading_succ);
        target.dial = res.getString(R.string.dial);
        target.cancel = res.getString(R.string.cancle);
    }

    /**
     * The views are dropped so that the target no longer holds them after unbind. Nothing else is
     * undone.
     */
    @Override public void unbind(T target) {
        target.uploadingImageRL = null;
        target.uploadingImageView = null;
        target.uploadingNormalFullLL = null;
        target.uploadingMaterialTopBar = null;
        target.uploadingAddrHotlineRL = null;
        target.uploadingAddr = null;
        target.uploadingHotline = null;
        target.uploadingMaterialListView = null;
    }
}
