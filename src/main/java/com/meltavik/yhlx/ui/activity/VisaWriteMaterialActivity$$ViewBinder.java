/*
 * Binds the toolbar and web view of VisaWriteMaterialActivity and loads its two string fields from
 * the source context's resources. Unbind nulls the two views but leaves the strings set.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.meltavik.yhlx.R;

public class VisaWriteMaterialActivity$$ViewBinder<T extends VisaWriteMaterialActivity> implements ViewBinder<T> {
    @Override public void bind(Finder finder, final T target, Object source) {
        View view;
        // Both views are required, so bind fails, naming the quoted field, if either id is missing
        // from the layout.
        view = finder.findRequiredView(source, R.id.writeMaterialTopBar, "field 'writeMaterialTopBar'");
        target.writeMaterialTopBar = finder.castView(view, R.id.writeMaterialTopBar, "field 'writeMaterialTopBar'");
        view = finder.findRequiredView(source, R.id.writeMaterialWebView, "field 'writeMaterialWebView'");
        target.writeMaterialWebView = finder.castView(view, R.id.writeMaterialWebView, "field 'writeMaterialWebView'");
        Resources res = finder.getContext(source).getResources();
        target.write_material = res.getString(R.string.write_material);
        target.setting_connect_us = res.getString(R.string.setting_connect_us);
    }

    @Override public void unbind(T target) {
        target.writeMaterialTopBar = null;
        target.writeMaterialWebView = null;
    }
}
