/*
 * Binds the six views of CityInfoActivity by id, resolves the product_null string from the
 * resources of the host's context, and clears the views again on unbind.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.meltavik.yhlx.R;

/**
 * Butterknife 代码生成
 */
public class CityInfoActivity$$ViewBinder<T extends CityInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        // Each findRequiredView fails at bind time with an error naming the field if the layout
        // lacks that id, so the layout passed in must include all six.
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.top_bar_rl, "field 'top_bar_rl'");
        target.top_bar_rl = finder.castView(view, R.id.top_bar_rl, "field 'top_bar_rl'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");

        view = finder.findRequiredView(source, R.id.filter_tv, "field 'filter_tv'");
        target.filter_tv = finder.castView(view, R.id.filter_tv, "field 'filter_tv'");
        view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
        view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv'");
        target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");

        // The string comes from resources rather than the view tree, so all it needs from the
        // source is a context.
        Resources res = finder.getContext(source).getResources();
        target.product_null = res.getString(R.string.product_null);
    }

    @Override
    public void unbind(T target) {
        // product_null is not reset here, so the string stays readable after unbinding while the
        // view fields become null.
        target.listview = null;
        target.top_bar_rl = null;
        target.swipeRefreshLayout = null;
        target.filter_tv = null;
        target.title_tv = null;
        target.back_iv = null;
    }
}
