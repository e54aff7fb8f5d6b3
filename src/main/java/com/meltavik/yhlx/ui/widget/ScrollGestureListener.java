package com.meltavik.yhlx.ui.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 用于判断是否为纵向滚动，该类需要实例MyScrollView
 * 
 * 
 */
class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
	final MyScrollView scrollView;

	ScrollGestureListener(MyScrollView scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// Only a mostly vertical move counts as handled. Equal distances, such as 0 and 0, return
		// false.
		if (Math.abs(distanceY) > Math.abs(distanceX)) {
			return true;
		}
		return false;
	}
}
