/*
 * Connects the product detail screen's annotated view fields to the views in its layout. bind
 * looks up twelve required views by resource id in the source and casts each to the type of its
 * field on the target. unbind sets the same twelve fields back to null. The activity's code
 * touches these views only after bind has run.
 */
package com.meltavik.yhlx.ui.activity;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.meltavik.yhlx.R;

public class ProductInfoActivity$$ViewBinder<T extends ProductInfoActivity> implements
		ViewBinder<T>
{
	/**
	 * Each pair of calls finds a view by id and then casts it to the field's declared type. With
	 * ButterKnife's Finder, a missing view or a wrong type stops binding with an error that uses
	 * the quoted field description. The activity cannot start with a layout that lacks any of
	 * these ids.
	 */
	@Override
	public void bind(final Finder finder, final T target, Object source)
	{
		// A single local is reused for every lookup, because each found view is stored on the
		// target at once.
		android.view.View view;
		view = (android.view.View) finder.findRequiredView(source, R.id.subscribe_btn,
				"field 'subscribe_btn'");
		target.subscribe_btn = finder.castView(view, R.id.subscribe_btn, "field 'subscribe_btn'");
		view = (android.view.View) finder.findRequiredView(source, R.id.content_ll, "field 'content_ll'");
		target.content_ll = finder.castView(view, R.id.content_ll, "field 'content_ll'");
		view = (android.view.View) finder.findRequiredView(source, R.id.product_picture_iv,
				"field 'product_picture_iv'");
		target.product_picture_iv = finder.castView(view, R.id.product_picture_iv, "field 'product_picture_iv'");
		view = (android.view.View) finder.findRequiredView(source, R.id.current_price_tv,
				"field 'current_price_tv'");
		target.current_price_tv = finder
				.castView(view, R.id.current_price_tv, "field 'current_price_tv'");
		view = (android.view.View) finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
		target.price_tv = finder.castView(view, R.id.price_tv, "field 'price_tv'");
		view = (android.view.View) finder.findRequiredView(source, R.id.content_tv, "field 'content_tv'");
		target.content_tv = finder.castView(view, R.id.content_tv, "field 'content_tv'");
		view = (android.view.View) finder.findRequiredView(source, R.id.buy_count_tv,
				"field 'buy_count_tv'");
		target.buy_count_tv = finder.castView(view, R.id.buy_count_tv, "field 'buy_count_tv'");
		view = (android.view.View) finder.findRequiredView(source, R.id.back_iv, "field 'back_iv'");
		target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
		view = (android.view.View) finder.findRequiredView(source, R.id.confirm_tv, "field 'confirm_tv'");
		target.confirm_tv = finder.castView(view, R.id.confirm_tv, "field 'confirm_tv'");
		view = (android.view.View) finder.findRequiredView(source, R.id.want_go_iv, "field 'want_go_iv'");
		target.want_go_iv = finder.castView(view, R.id.want_go_iv, "field 'want_go_iv'");
		view = (android.view.View) finder.findRequiredView(source, R.id.progress_wheel,
				"field 'progress_wheel'");
		// castView takes its result type from the assignment, so this view is cast to
		// ProgressWheel and not to a platform widget.
		target.progress_wheel = finder
				.castView(view, R.id.progress_wheel, "field 'progress_wheel'");
		view = (android.view.View) finder.findRequiredView(source, R.id.selector_call_iv,
				"field 'selector_call_iv'");
		target.selector_call_iv = finder.castView(view, R.id.selector_call_iv, "field 'selector_call_iv'");
	}

	/**
	 * Clears every field that bind set, so the target keeps no references to views after
	 * unbinding. A field added to bind also has to be cleared here.
	 */
	@Override
	public void unbind(T target)
	{
		target.subscribe_btn = null;
		target.content_ll = null;
		target.product_picture_iv = null;
		target.current_price_tv = null;
		target.price_tv = null;
		target.content_tv = null;
		target.buy_count_tv = null;
		target.back_iv = null;
		target.confirm_tv = null;
		target.want_go_iv = null;
		target.progress_wheel = null;
		target.selector_call_iv = null;
	}
}
