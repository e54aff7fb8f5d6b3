package com.taltaza.board.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * View helpers: inflating a layout without a parent, and sizing a ListView that sits inside a
 * ScrollView (where it would otherwise show one row only) to the full height of its rows.
 */
public class ViewUtils {

	private ViewUtils() {
	}

	/**
	 * Inflates layoutId with no parent; the caller adds the view or uses it as a list header,
	 * footer or popup content.
	 */
	public static View inflate(Context context, int layoutId) {
		return LayoutInflater.from(context).inflate(layoutId, null);
	}

	/**
	 * 根据子项高度计算 ListView 的总高度并设置。Does nothing while the list has no adapter.
	 */
	public static void setListViewHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			totalHeight += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		int height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
		if (params == null) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
		} else {
			params.height = height;
		}
		listView.setLayoutParams(params);
	}

	/** Same job as setListViewHeight. */
	public static void fixListViewHeight(ListView listView) {
		setListViewHeight(listView);
	}

	/** Same job as setListViewHeight. */
	public static void adjustListViewHeight(ListView listView) {
		setListViewHeight(listView);
	}
}
