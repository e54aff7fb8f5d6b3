/*
 * Attaches the web view and the top bar from the layout to the two matching fields of the web-view
 * activity, and clears both fields on unbind.
 */
package com.meltavik.yhlx.ui.activity;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.meltavik.yhlx.R;

public class ProductWebViewActivity$$ViewBinder<T extends ProductWebViewActivity> implements ViewBinder<T>
{
	@Override
	public void bind(final Finder finder, final T target, Object source)
	{
		android.view.View view;
		view = (android.view.View) finder.findRequiredView(source, R.id.trip_wv, "field 'trip_wv'");
		target.trip_wv = finder.castView(view, R.id.trip_wv, "field 'trip_wv'");
		view = (android.view.View) finder.findRequiredView(source, R.id.top_bar_rl, "field 'top_bar_rl'");
		target.top_bar_rl = finder.castView(view, R.id.top_bar_rl, "field 'top_bar_rl'");
	}

	@Override
	public void unbind(T target)
	{
		// Clears both fields that bind set.
		target.trip_wv = null;
		target.top_bar_rl = null;
	}
}
