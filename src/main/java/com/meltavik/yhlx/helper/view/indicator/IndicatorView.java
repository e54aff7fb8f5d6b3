package com.meltavik.yhlx.helper.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 横向标签栏：one tab view per page, side by side with equal widths. The tab of the current page
 * is marked selected (View.setSelected), so selectors with state_selected show it; tapping a tab
 * reports its position to the OnTabClickListener.
 */
public class IndicatorView extends LinearLayout {

	/**
	 * 标签点击回调
	 */
	public interface OnTabClickListener {
		void onTabClick(int position);
	}

	private OnTabClickListener onTabClickListener;
	private int currentItem = -1;

	public IndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void setOnTabClickListener(OnTabClickListener listener) {
		this.onTabClickListener = listener;
	}

	/**
	 * Rebuilds every tab from the adapter. The view already at a position is passed back to
	 * getView for reuse.
	 */
	public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
		int count = adapter == null ? 0 : adapter.getCount();
		View[] oldTabs = new View[getChildCount()];
		for (int i = 0; i < oldTabs.length; i++) {
			oldTabs[i] = getChildAt(i);
		}
		removeAllViews();
		for (int i = 0; i < count; i++) {
			View contentView = i < oldTabs.length ? oldTabs[i] : null;
			View tab = adapter.getView(i, contentView, this);
			ViewGroup.LayoutParams params = tab.getLayoutParams();
			if (!(params instanceof LinearLayout.LayoutParams)) {
				// Equal shares of the bar when the tab brings no LinearLayout params of its own.
				params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
			}
			final int position = i;
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onTabClickListener != null) {
						onTabClickListener.onTabClick(position);
					}
				}
			});
			addView(tab, params);
		}
		int selected = currentItem;
		currentItem = -1;
		if (count > 0) {
			setCurrentItem(selected < 0 || selected >= count ? 0 : selected);
		}
	}

	/**
	 * 选中第 position 个标签，其余取消选中
	 */
	public void setCurrentItem(int position) {
		currentItem = position;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == position);
		}
	}
}
