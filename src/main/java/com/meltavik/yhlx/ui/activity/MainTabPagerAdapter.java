/*
 * Feeds the main screen's three-tab pager. Each page's fragment is taken by position from
 * MainActivity.fragments. Each tab indicator is a reusable item_tab view showing the matching icon
 * and title.
 */
package com.meltavik.yhlx.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.helper.view.indicator.IndicatorFragmentPagerAdapter;

class MainTabPagerAdapter extends IndicatorFragmentPagerAdapter {

	final MainActivity activity;

	private LayoutInflater inflater;
	
	/**
	 * iconIds and titles are parallel by index, and getCount uses iconIds.length. Adding a tab
	 * means extending both arrays and activity.fragments, or getItem and getView index past the
	 * end.
	 */
	private int[] iconIds = {R.drawable.selector_travel, R.drawable.selector_theme_travel, R.drawable.selector_user};
	private String[] titles = {"旅行", "主题游", "我的"};

	public MainTabPagerAdapter(MainActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;

		inflater = LayoutInflater.from(activity.getApplicationContext());
	}

	@Override
	public int getCount() {
		return iconIds.length;
	}

	@Override
	public Fragment getItem(int position) {
		return activity.fragments.get(position);
	}

	@Override
	public View getView(int position, View contentView, ViewGroup container) {
		// A recycled tab view is reused when one is passed in. item_tab is inflated only when none
		// exists, and attachToRoot is false so the caller adds it to the container.
		if(contentView == null){
			contentView = inflater.inflate(R.layout.item_tab, container, false);
		}
		ImageView tab_iv = (ImageView) contentView.findViewById(R.id.tab_iv);
		tab_iv.setImageResource(iconIds[position]);

		TextView tab_tv = (TextView) contentView.findViewById(R.id.tab_tv);
		tab_tv.setText(titles[position]);

		return contentView;
	}
}
