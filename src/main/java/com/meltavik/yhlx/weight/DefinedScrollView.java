/*
 * Horizontal pager: every child is measured to this view's width and a shared height and laid out
 * in a row, and scrollX picks the page shown. onInterceptTouchEvent takes over horizontal drags,
 * and onTouchEvent follows the finger and calls snapToPage on release. The Scroller animation that
 * snapToPage starts advances in computeScroll.
 */
package com.meltavik.yhlx.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 左右翻页的容器: every child is one page as large as this view, laid out side by side. A drag
 * moves the pages; on release they settle on the nearest page, or on the next/previous one after a
 * fling. The PageListener hears every change of page.
 */
public class DefinedScrollView extends ViewGroup {

	public interface PageListener {
		/**
		 * The page now shown, counted from 0.
		 */
		void page(int page);
	}

	private static final int SNAP_DURATION = 300;

	private final Scroller scroller;
	private final int touchSlop;
	private final int minFlingVelocity;
	private VelocityTracker velocityTracker;
	private float downX, downY, lastX;
	private boolean dragging;
	private int currentPage;
	private PageListener pageListener;

	public DefinedScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DefinedScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		scroller = new Scroller(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		// Four times the system minimum, so only a clear flick turns the page; slower releases
		// settle on the nearest page.
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
	}

	public void setPageListener(PageListener pageListener) {
		this.pageListener = pageListener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(childWidthSpec, heightMeasureSpec);
			height = Math.max(height, child.getMeasuredHeight());
		}
		// An exact parent height wins over the tallest child; otherwise the tallest child's height
		// is used, and 0 when there are no children.
		if (heightMode == MeasureSpec.EXACTLY) {
			height = MeasureSpec.getSize(heightMeasureSpec);
		}
		// Every page gets the same height, so the pages line up.
		int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(childWidthSpec, childHeightSpec);
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Page i spans i*width to (i+1)*width; for example, a width of 480 puts page 2 at 960
			// to 1440.
			child.layout(i * width, 0, (i + 1) * width, child.getMeasuredHeight());
		}
		if (changed) {
			// After a size change, jump straight to the current page at the new width so the view
			// does not stop between pages.
			scrollTo(currentPage * width, 0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = ev.getX();
			downY = ev.getY();
			// A touch during a running snap is taken at once, which lets the user catch the moving
			// page.
			dragging = !scroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = Math.abs(ev.getX() - downX);
			if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
				// 横向拖动由本控件接手, 页面上的按钮不再收到这次触摸
				dragging = true;
				// Restarting from here keeps the pages from jumping by the slop distance when the
				// drag begins.
				lastX = ev.getX();
			}
			break;
		default:
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			downX = lastX = ev.getX();
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float x = ev.getX();
			int maxScroll = Math.max(0, (getChildCount() - 1) * getWidth());
			// Moving the finger left raises scrollX toward the next page; the result is clamped to
			// 0..(n-1)*width, for example 0..960 for three pages 480 wide.
			int target = (int) (getScrollX() + lastX - x);
			scrollTo(Math.max(0, Math.min(target, maxScroll)), 0);
			lastX = x;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.computeCurrentVelocity(1000);
			float velocity = velocityTracker.getXVelocity();
			int page;
			if (velocity > minFlingVelocity) {
				page = currentPage - 1;
			} else if (velocity < -minFlingVelocity) {
				page = currentPage + 1;
			} else {
				// Rounds to the nearest page: with a width of 480, scrollX 700 gives (700+240)/480
				// = 1 and scrollX 730 gives 2; a zero width keeps the current page.
				page = getWidth() == 0 ? currentPage : (getScrollX() + getWidth() / 2) / getWidth();
			}
			snapToPage(page);
			velocityTracker.recycle();
			velocityTracker = null;
			dragging = false;
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * Scrolls to page (clamped to the pages there are) and tells the listener when it is a new one.
	 */
	public void snapToPage(int page) {
		page = Math.max(0, Math.min(page, getChildCount() - 1));
		int dx = page * getWidth() - getScrollX();
		scroller.startScroll(getScrollX(), 0, dx, 0, SNAP_DURATION);
		invalidate();
		// The listener hears the new page when the snap starts, not when it ends, and not at all
		// when the page is unchanged.
		if (page != currentPage) {
			currentPage = page;
			if (pageListener != null) {
				pageListener.page(page);
			}
		}
	}

	@Override
	public void computeScroll() {
		// Runs on each draw while the scroller is active; postInvalidate asks for the next frame
		// until the snap finishes.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}
}
