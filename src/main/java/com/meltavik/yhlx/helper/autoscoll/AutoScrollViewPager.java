package com.meltavik.yhlx.helper.autoscoll;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自动轮播的ViewPager（首页广告图）。
 * After startAutoScroll it moves to the next page every interval milliseconds, from the last
 * page back to the first, until stopAutoScroll. While a finger is on the pager the timer is held,
 * and it starts again from a full interval when the finger lifts.
 */
public class AutoScrollViewPager extends ViewPager {

	/** 默认轮播间隔（毫秒） */
	private static final int DEFAULT_INTERVAL = 1500;

	private long interval = DEFAULT_INTERVAL;
	/** startAutoScroll 与 stopAutoScroll 之间为 true */
	private boolean autoScroll = false;
	/** 手指按下期间暂停 */
	private boolean touching = false;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable scrollTask = new Runnable() {
		@Override
		public void run() {
			if (!autoScroll || touching) {
				return;
			}
			scrollOnce();
			handler.postDelayed(this, interval);
		}
	};

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置轮播间隔，单位毫秒。A running timer keeps its current wait and uses the new value from
	 * the next page on.
	 */
	public void setInterval(long interval) {
		this.interval = interval;
	}

	/**
	 * 开始自动轮播：the first move comes one interval from now. Calling it again restarts the wait.
	 */
	public void startAutoScroll() {
		autoScroll = true;
		handler.removeCallbacks(scrollTask);
		handler.postDelayed(scrollTask, interval);
	}

	/**
	 * 停止自动轮播
	 */
	public void stopAutoScroll() {
		autoScroll = false;
		handler.removeCallbacks(scrollTask);
	}

	/**
	 * Moves one page on. With fewer than two pages there is nothing to move to.
	 */
	private void scrollOnce() {
		PagerAdapter adapter = getAdapter();
		if (adapter == null) {
			return;
		}
		int count = adapter.getCount();
		if (count <= 1) {
			return;
		}
		int next = getCurrentItem() + 1;
		if (next >= count) {
			// 到达最后一页后回到第一页，不做动画
			setCurrentItem(0, false);
		} else {
			setCurrentItem(next, true);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			touching = true;
			handler.removeCallbacks(scrollTask);
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			touching = false;
			if (autoScroll) {
				handler.removeCallbacks(scrollTask);
				handler.postDelayed(scrollTask, interval);
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A list header that scrolled away and back is attached again; carry on if still running.
		if (autoScroll && !touching) {
			handler.removeCallbacks(scrollTask);
			handler.postDelayed(scrollTask, interval);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// The posted task holds this view; drop it when the view leaves the window. autoScroll is
		// kept, so attaching again resumes.
		handler.removeCallbacks(scrollTask);
		super.onDetachedFromWindow();
	}
}
