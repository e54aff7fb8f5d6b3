/*
 * A ScrollView that keeps a chosen header visible at the top once scrolling passes it.
 * dispatchDraw draws the header a second time, shifted to the visible top, and records whether it
 * is pinned. dispatchTouchEvent then sends touches that start on the pinned copy to the header's
 * real position in the content, using the scrollY kept by onScrollChanged.
 */
package com.meltavik.yhlx.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

@SuppressWarnings( {"MagicNumber", "FieldCanBeLocal", "AccessToStaticFieldLockedOnInstance"})
public class FixedHeaderScrollView extends ScrollView {
	private View headerView = null;
	private View touchTarget;
	private int scrollY = 0;
	private boolean headerPinned = false;
	private final Rect hitRect = new Rect();
	
	public FixedHeaderScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
    private boolean isTouchInside(View view, float x, float y) {
        view.getHitRect(hitRect);
        // The rect is moved to start at y 0 because the pinned copy sits at the top of the view. A
        // header spanning 300 to 380 becomes 0 to 80, so a touch at y 50 hits it.
        hitRect.bottom -= hitRect.top;
        hitRect.top = 0;
        hitRect.left += getPaddingLeft();
        hitRect.right -= getPaddingRight();
        return hitRect.contains((int)x, (int)y);
    }
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        canvas.save();
        View header = headerView;
        if (header != null) {
	        int scrollY = getScrollY();
	        // 滚动超过头部位置时，把头部固定绘制在顶部
	        if (scrollY >= header.getTop()) {
		        int paddingLeft = getPaddingLeft();
		        int paddingTop = getPaddingTop();
		        headerPinned = true;
		        // With header top 300, scroll 450 and no padding, the shift is 150, so the header
		        // drawn at 300 lands at 450, the visible top.
		        canvas.translate(paddingLeft, scrollY + paddingTop - header.getTop());
		        drawChild(canvas, header, getDrawingTime());
	        } else {
		        headerPinned = false;
	        }
        }
        canvas.restore();
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        int action = ev.getAction();
        final View header = headerView;

        if (action == MotionEvent.ACTION_DOWN && headerPinned && isTouchInside(header, x, y)) {
	        touchTarget = header;
        }
        if (touchTarget != null) {
	        // 把触摸坐标映射到头部在内容中的实际位置
	        ev.offsetLocation(0, touchTarget.getTop() - scrollY);
            postDelayed(new InvalidateRunnable(this), 100);
        }
        // touchTarget is cleared only after the offset above, so the final up or cancel event
        // still reaches the header.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
	        touchTarget = null;
        }
        return super.dispatchTouchEvent(ev);
    }
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		scrollY = getScrollY();
	}
	public void setHeaderView(View headerView) {
		this.headerView = headerView;
		invalidate();
	}
}
