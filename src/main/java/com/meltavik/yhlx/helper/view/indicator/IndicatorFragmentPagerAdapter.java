package com.meltavik.yhlx.helper.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 标签页适配器：one adapter gives both the tab views (getView) and the page fragments
 * (getItem). IndicatorController hands the tab side to the IndicatorView and the page side, as a
 * FragmentPagerAdapter, to the ViewPager.
 */
public abstract class IndicatorFragmentPagerAdapter {

	private final FragmentPagerAdapter pagerAdapter;

	public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
		pagerAdapter = new FragmentPagerAdapter(fragmentManager) {
			@Override
			public Fragment getItem(int position) {
				return IndicatorFragmentPagerAdapter.this.getItem(position);
			}

			@Override
			public int getCount() {
				return IndicatorFragmentPagerAdapter.this.getCount();
			}
		};
	}

	/** 标签页数量（标签数与页数相同） */
	public abstract int getCount();

	/** 第 position 页的 Fragment */
	public abstract Fragment getItem(int position);

	/**
	 * 第 position 个标签的视图。contentView is the view shown there before, or null; container is
	 * the IndicatorView the returned view is added to.
	 */
	public abstract View getView(int position, View contentView, ViewGroup container);

	/** 交给 ViewPager 的页适配器 */
	public PagerAdapter getPagerAdapter() {
		return pagerAdapter;
	}
}
