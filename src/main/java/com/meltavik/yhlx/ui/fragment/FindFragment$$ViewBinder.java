/*
 * Butter Knife binder for FindFragment. bind looks up the pager, top bar, tag scroll view, city
 * label and tag row in source and casts each into the public field of the same name. unbind nulls
 * all five fields, so the fragment must not touch them after unbinding.
 */
package com.meltavik.yhlx.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.meltavik.yhlx.R;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		// Each lookup fails with the quoted field name if the layout lacks that id, so a missing
		// view is reported at bind time rather than as a later null.
		view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
		target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
		view = finder.findRequiredView(source, R.id.top_bar_rl, "field 'top_bar_rl'");
		target.top_bar_rl = finder.castView(view, R.id.top_bar_rl, "field 'top_bar_rl'");
		view = finder.findRequiredView(source, R.id.tag_hsv, "field 'tag_hsv'");
		target.tag_hsv = finder.castView(view, R.id.tag_hsv, "field 'tag_hsv'");
		view = finder.findRequiredView(source, R.id.city_chooise_tv, "field 'city_chooise_tv'");
		target.city_chooise_tv = finder.castView(view, R.id.city_chooise_tv, "field 'city_chooise_tv'");
		view = finder.findRequiredView(source, R.id.tag_ll, "field 'tag_ll'");
		target.tag_ll = finder.castView(view, R.id.tag_ll, "field 'tag_ll'");
	}
	
	@Override
	public void unbind(T target) {
		target.viewpager = null;
		target.top_bar_rl = null;
		target.tag_hsv = null;
		target.city_chooise_tv = null;
		target.tag_ll = null;
	}
}
