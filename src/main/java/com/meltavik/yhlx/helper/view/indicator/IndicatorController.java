package com.meltavik.yhlx.helper.view.indicator;

import android.support.v4.view.ViewPager;

/**
 * 把标签栏和 ViewPager 连在一起：tapping a tab shows its page, and turning the page (by swipe or
 * in code) selects its tab.
 */
public class IndicatorController {

	private final IndicatorView indicatorView;
	private final ViewPager viewPager;

	public IndicatorController(IndicatorView indicatorView, ViewPager viewPager) {
		this.indicatorView = indicatorView;
		this.viewPager = viewPager;
		indicatorView.setOnTabClickListener(new IndicatorView.OnTabClickListener() {
			@Override
			public void onTabClick(int position) {
				// Tabs switch pages at once, without the swipe animation.
				IndicatorController.this.viewPager.setCurrentItem(position, false);
				IndicatorController.this.indicatorView.setCurrentItem(position);
			}
		});
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				IndicatorController.this.indicatorView.setCurrentItem(position);
			}
		});
	}

	/**
	 * Gives the pages to the ViewPager and the tabs to the IndicatorView, then selects the tab of
	 * the pager's current page.
	 */
	public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
		viewPager.setAdapter(adapter.getPagerAdapter());
		indicatorView.setAdapter(adapter);
		indicatorView.setCurrentItem(viewPager.getCurrentItem());
	}
}
