/*
 * Binds the seven views CityActivity uses, finding each by id in the source and casting it to the
 * field's type, and clears them all on unbind.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.meltavik.yhlx.R;

/**
 * Butterknife 代码生成
 */
public class CityActivity$$ViewBinder<T extends CityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field if the id is absent, so the layout
        // must contain every one of these ids.
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        // castView checks the view against the field's declared type, so a layout widget of a
        // different class fails at bind time rather than later.
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.tag_hl, "field 'tag_hl'");
        target.tag_hl = finder.castView(view, R.id.tag_hl, "field 'tag_hl'");
        view = finder.findRequiredView(source, R.id.scroll_ll, "field 'scroll_ll'");
        target.scroll_ll = finder.castView(view, R.id.scroll_ll, "field 'scroll_ll'");
        view = finder.findRequiredView(source, R.id.root_rl, "field 'root_rl'");
        target.root_rl = finder.castView(view, R.id.root_rl, "field 'root_rl'");
        view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
        view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv'");
        target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
        view = finder.findRequiredView(source, R.id.progress_wheel, "field 'progress_wheel'");
        target.progress_wheel = finder.castView(view, R.id.progress_wheel, "field 'progress_wheel'");
    }

    @Override
    public void unbind(T target) {
        // All seven bound fields are reset to null, so none of these views may be used after
        // unbinding.
        target.listview = null;
        target.tag_hl = null;
        target.scroll_ll = null;
        target.root_rl = null;
        target.title_tv = null;
        target.back_iv = null;
        target.progress_wheel = null;
    }
}
