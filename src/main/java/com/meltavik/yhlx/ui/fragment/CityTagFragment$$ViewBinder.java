/*
 * Butter Knife binder for CityTagFragment. bind finds the listview, swipeRefreshLayout and root_rl
 * views in source and casts them into the fragment's public fields. unbind sets the same three
 * fields back to null.
 */
package com.meltavik.yhlx.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.meltavik.yhlx.R;

public class CityTagFragment$$ViewBinder<T extends CityTagFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted field name in its message when the id is missing
		// from the inflated layout.
		view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
		target.listview = finder.castView(view, R.id.listview, "field 'listview'");
		view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
		target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
		view = finder.findRequiredView(source, R.id.root_rl, "field 'root_rl'");
		target.root_rl = finder.castView(view, R.id.root_rl, "field 'root_rl'");
	}
	
	@Override
	public void unbind(T target) {
		target.listview = null;
		target.swipeRefreshLayout = null;
		target.root_rl = null;
	}
}
