/*
 * Binds the three views of VisaPerfectInfoActivity from the given source into the target's
 * package-visible fields, and clears them again on unbind. Each lookup is required, so bind fails
 * if the layout lacks any of these ids.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.meltavik.yhlx.R;

public class VisaPerfectInfoActivity$$ViewBinder<T extends VisaPerfectInfoActivity> implements ViewBinder<T> {
    /**
     * Each id is looked up first and then cast to the field's declared type. The quoted field name
     * is used in the failure message.
     */
    @Override public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.perfectInfoTopBar, "field 'perfectInfoTopBar'");
        target.perfectInfoTopBar = finder.castView(view, R.id.perfectInfoTopBar, "field 'perfectInfoTopBar'");
        view = finder.findRequiredView(source, R.id.perfectInfoContacts, "field 'perfectInfoContacts'");
        target.perfectInfoContacts = finder.castView(view, R.id.perfectInfoContacts, "field 'perfectInfoContacts'");
        view = finder.findRequiredView(source, R.id.perfectInfoListView, "field 'perfectInfoListView'");
        target.perfectInfoListView = finder.castView(view, R.id.perfectInfoListView, "field 'perfectInfoListView'");
    }

    @Override public void unbind(T target) {
        target.perfectInfoTopBar = null;
        target.perfectInfoContacts = null;
        target.perfectInfoListView = null;
    }
}
