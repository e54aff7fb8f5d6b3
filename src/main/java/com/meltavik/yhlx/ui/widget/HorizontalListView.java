/*
 * Shows adapter items side by side and keeps views only for items in the visible range. Positions
 * are content coordinates: scrollOffset is the content x at the left padding edge, firstChildLeft
 * is where the first child starts, and child i shows adapter position firstPosition + i, with
 * children packed edge to edge. Each onLayout applies a running fling from the Scroller, recycles
 * children that left the range into per-view-type queues, and adds items from the adapter on both
 * sides. It then clamps the offset to 0..maxOffset and places the children, and while the fling
 * runs it posts another layout for the next frame. setAdapter, setSelection and data changes only
 * change state and request a layout, and the children are rebuilt in that pass.
 */
package com.meltavik.yhlx.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayDeque;

/**
 * 横向滚动的列表：只为看得见的条目建子View，划出去的条目View回收再用。
 * 拖动、惯性滑动、条目点击和长按由 HorizontalListViewGestureListener 处理，
 * 数据变化由 HorizontalListViewDataObserver 通知。
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    /** 数据已变化，下一次布局时重建子View */
    boolean dataChanged = false;
    /** 子View与适配器的数据一致 */
    boolean dataValid = false;
    /** 这次触摸用来停住惯性滑动，不算点击 */
    boolean touchBlocked = false;
    /** 第一个子View对应的适配器位置 */
    int firstPosition = 0;
    /**
     * May be null; onLayout then lays out nothing, and onMeasure keeps the base size.
     */
    ListAdapter adapter;
    /** 内容的横向滚动距离（左边缘处的内容坐标） */
    int scrollOffset = 0;
    /** 点在条目之外时的整体点击监听 */
    OnClickListener clickListener;
    GestureDetector gestureDetector;

    /** 第一个子View左边缘的内容坐标 */
    private int firstChildLeft = 0;
    /** 最大滚动距离，最后一个条目摆出来之前未知 */
    private int maxOffset = Integer.MAX_VALUE;
    /**
     * Drives flings only: handleFling starts it, onLayout reads its current x, and stopScrolling
     * ends it.
     */
    private final Scroller scroller;
    /**
     * One instance for the view's lifetime, so setAdapter can unregister exactly what it
     * registered on the previous adapter.
     */
    private final DataSetObserver dataObserver = new HorizontalListViewDataObserver(this);
    /**
     * Views waiting for reuse, keyed by adapter view type; obtainView takes from the matching
     * queue and passes the view to getView as convertView.
     */
    private final SparseArray<ArrayDeque<View>> recycled = new SparseArray<ArrayDeque<View>>();
    /**
     * Set to FLING by handleFling, and back to IDLE by reset, by a touch ending while no fling
     * runs, or by onLayout when a fling finishes.
     */
    private OnScrollStateChangedListener.ScrollState currentScrollState = OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new HorizontalListViewGestureListener(this));
        setOnTouchListener(new HorizontalListViewTouchListener(this));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            // Unregisters from the old adapter first, so its later changes no longer mark this
            // view's data as changed.
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        dataValid = false;
        // reset also empties the recycle queues, so views built by the old adapter are never
        // handed to the new one as convertView; scrolling starts again at position 0.
        reset();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * 把该位置的条目摆到最左边
     */
    @Override
    public void setSelection(int position) {
        // A missing adapter or an out-of-range position leaves the view unchanged.
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return;
        }
        stopScrolling();
        recycleChildren();
        firstPosition = position;
        // The chosen item starts at the current offset, which is the left edge. Example:
        // scrollOffset 300, setSelection(5): item 5 gets content x 300. The next layout fills to
        // its right, clamps the offset if the end is near, and fills leftwards from there.
        firstChildLeft = scrollOffset;
        // The end is measured again from the new position, so the old maxOffset is dropped.
        maxOffset = Integer.MAX_VALUE;
        requestLayout();
    }

    /** AdapterView 不许设点击监听，这里记下作为条目之外的点击 */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    void setCurrentScrollState(OnScrollStateChangedListener.ScrollState state) {
        currentScrollState = state;
    }

    /** 拖动时不让父View（如外层的ScrollView）抢走触摸 */
    void setScrolling(boolean scrolling) {
        ViewParent parent = getParent();
        if (parent != null) {
            // With true, parents cannot intercept the rest of this gesture; dispatchTouchEvent
            // passes false on up or cancel.
            parent.requestDisallowInterceptTouchEvent(scrolling);
        }
    }

    /** 停住惯性滑动 */
    void stopScrolling() {
        // forceFinished(true) stops the fling where it is, so the next layout reads no further
        // offset from it.
        scroller.forceFinished(true);
    }

    /** 回到起点，清掉所有子View */
    void reset() {
        stopScrolling();
        recycleChildren();
        // Cleared after recycleChildren, so the views just recycled are dropped as well.
        recycled.clear();
        firstPosition = 0;
        firstChildLeft = 0;
        scrollOffset = 0;
        maxOffset = Integer.MAX_VALUE;
        setCurrentScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE);
    }

    /**
     * touchBlocked records whether the press landed on a running fling; dispatchTouchEvent clears
     * it when the touch ends.
     */
    boolean handleDown(MotionEvent e) {
        // 正在惯性滑动时按下只是停住它
        touchBlocked = !scroller.isFinished();
        stopScrolling();
        return true;
    }

    boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Flings in content coordinates: a leftward swipe has negative velocityX, and negating it
        // moves scrollOffset up, toward later items. The fling is bounded to 0..maxOffset; while
        // maxOffset is still unknown (MAX_VALUE), only the left end is bounded, and onLayout
        // clamps once the end is found.
        scroller.fling(scrollOffset, 0, (int) -velocityX, 0, 0, maxOffset, 0, 0);
        setCurrentScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_FLING);
        // The fling advances through layout passes: each onLayout reads the next offset and, while
        // the Scroller is unfinished, posts the following layout.
        requestLayout();
        return true;
    }

    /** 平移子View，下一次布局按 scrollOffset 重新摆放 */
    void scrollChildren(int dx) {
        for (int i = 0; i < getChildCount(); i++) {
            // Only the views move; scrollOffset is unchanged, so the next onLayout puts them back
            // at positions derived from scrollOffset unless the caller updated it too.
            getChildAt(i).offsetLeftAndRight(-dx);
        }
    }

    /**
     * 返回坐标下的子View序号（不是适配器位置），没有则返回 -1
     */
    int pointToPosition(int x, int y) {
        // Compares against view bounds, which are in this view's coordinates, so x and y must be
        // as well; the index plus firstPosition gives the adapter position.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The base dispatch runs first, so the touch listener still sees touchBlocked as set on
        // the down when the up arrives.
        boolean handled = super.dispatchTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchBlocked = false;
            setScrolling(false);
            // If this up started a fling, the state stays FLING, and onLayout sets IDLE when that
            // fling finishes.
            if (scroller.isFinished()) {
                setCurrentScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE);
            }
        }
        return handled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base measure supplies the width; only the height is replaced below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY && adapter != null && adapter.getCount() > 0) {
            // 高度不定时取第一个条目的高度
            View child = obtainView(0);
            // The first item is measured with unlimited width. Under AT_MOST, childHeightSpec
            // gives a MATCH_PARENT item an AT_MOST spec rather than the full limit, so the item
            // reports its own height.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec(child,
                    MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom(),
                    heightMode == MeasureSpec.AT_MOST));
            int height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            // The view borrowed for measuring goes back into the recycle queue, so the first
            // layout can reuse it.
            recycle(0, child);
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        // A data change drops all children and rebuilds from the same firstPosition and
        // firstChildLeft, so the scroll position is kept unless that position no longer exists.
        if (dataChanged) {
            recycleChildren();
            if (firstPosition >= adapter.getCount()) {
                firstPosition = 0;
                firstChildLeft = 0;
                scrollOffset = 0;
            }
            maxOffset = Integer.MAX_VALUE;
            dataChanged = false;
        }
        // computeScrollOffset advances a running fling to the current time; once the fling is
        // finished it returns false and scrollOffset keeps its value.
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrX();
        }
        // Left clamp: a fling can carry the offset below 0, or a drag can leave it there.
        if (scrollOffset < 0) {
            scrollOffset = 0;
            stopScrolling();
        }
        removeHiddenChildren();
        fillChildren();
        // maxOffset may first become known in the fillChildren just above, so the right clamp has
        // to follow it, and the remove and fill pass is repeated at the clamped offset.
        if (scrollOffset > maxOffset) {
            scrollOffset = maxOffset;
            stopScrolling();
            removeHiddenChildren();
            fillChildren();
        }
        positionChildren();
        dataValid = true;

        if (!scroller.isFinished()) {
            // While the fling runs, a RequestLayoutRunnable for this view is posted for the next
            // animation frame, so each frame gets one more layout pass.
            ViewCompat.postOnAnimation(this, new RequestLayoutRunnable(this));
        } else if (currentScrollState == OnScrollStateChangedListener.ScrollState.SCROLL_STATE_FLING) {
            setCurrentScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE);
        }
    }

    private int innerWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * Content x of the last child's right edge: firstChildLeft plus all measured widths, since
     * children are packed with no gaps.
     */
    private int childrenRight() {
        int right = firstChildLeft;
        for (int i = 0; i < getChildCount(); i++) {
            right += getChildAt(i).getMeasuredWidth();
        }
        return right;
    }

    private void removeHiddenChildren() {
        // 左边划出去的
        while (getChildCount() > 0) {
            View child = getChildAt(0);
            int childRight = firstChildLeft + child.getMeasuredWidth();
            // A child is kept while any part of it is right of scrollOffset. Example:
            // firstChildLeft 0, first width 100, offset 150: it ends at 100 ≤ 150, so it is
            // recycled under its position, and firstChildLeft becomes 100.
            if (childRight > scrollOffset) {
                break;
            }
            removeViewInLayout(child);
            recycle(firstPosition, child);
            firstChildLeft = childRight;
            firstPosition++;
        }
        // 右边划出去的
        int right = childrenRight();
        while (getChildCount() > 0) {
            View child = getChildAt(getChildCount() - 1);
            int childLeft = right - child.getMeasuredWidth();
            // A child that starts exactly at the right edge counts as outside and is removed.
            if (childLeft < scrollOffset + innerWidth()) {
                break;
            }
            removeViewInLayout(child);
            // Called after the removal, so the reduced child count equals the removed child's old
            // index, and firstPosition plus that count is its adapter position.
            recycle(firstPosition + getChildCount(), child);
            right = childLeft;
        }
    }

    private void fillChildren() {
        int count = adapter.getCount();
        int width = innerWidth();
        int right = childrenRight();
        int position = firstPosition + getChildCount();
        // Adds items on the right until they reach the right edge or the adapter runs out.
        while (right < scrollOffset + width && position < count) {
            View child = obtainView(position);
            addAndMeasure(child, -1);
            right += child.getMeasuredWidth();
            position++;
        }
        // Reaching the last position fixes the scroll end: the content right edge minus the
        // visible width, or 0 when everything fits. Example: right 1000, width 400 gives maxOffset
        // 600.
        if (position >= count) {
            maxOffset = Math.max(0, right - width);
        }
        // Adds earlier items on the left while a gap remains before firstChildLeft, as happens
        // after a data change, after setSelection, or when the right clamp pulls the offset back.
        while (firstChildLeft > scrollOffset && firstPosition > 0) {
            firstPosition--;
            View child = obtainView(firstPosition);
            addAndMeasure(child, 0);
            firstChildLeft -= child.getMeasuredWidth();
        }
        if (firstPosition == 0 && firstChildLeft != 0) {
            // 条目宽度变了，第一个条目重新对齐到0
            scrollOffset -= firstChildLeft;
            maxOffset = maxOffset == Integer.MAX_VALUE ? maxOffset : maxOffset - firstChildLeft;
            firstChildLeft = 0;
        }
    }

    private void positionChildren() {
        // Screen x = left padding + content x - scrollOffset; children sit edge to edge and are
        // top-aligned at the top padding.
        int x = getPaddingLeft() + firstChildLeft - scrollOffset;
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            child.layout(x, top, x + w, top + child.getMeasuredHeight());
            x += w;
        }
    }

    private void addAndMeasure(View child, int index) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            // An item without layout params is as wide as its content and as tall as the list.
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // preventRequestLayout true adds the child without asking for another layout during this
        // one.
        addViewInLayout(child, index, params, true);
        // Only a fixed width is used exactly. WRAP_CONTENT and MATCH_PARENT are both measured
        // unconstrained, so MATCH_PARENT does not fill the list.
        int widthSpec = params.width >= 0
                ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(widthSpec, childHeightSpec(child, getHeight() - getPaddingTop() - getPaddingBottom(), false));
    }

    /**
     * Fixed heights are exact. MATCH_PARENT fills the available height unless measuring under
     * AT_MOST. Otherwise the child may take up to the available height, or any height when none is
     * known (0 or less).
     */
    private int childHeightSpec(View child, int available, boolean atMost) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params != null && params.height >= 0) {
            return MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
        }
        if (params != null && params.height == ViewGroup.LayoutParams.MATCH_PARENT && !atMost && available > 0) {
            return MeasureSpec.makeMeasureSpec(available, MeasureSpec.EXACTLY);
        }
        return available > 0 ? MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    private View obtainView(int position) {
        // Takes a recycled view of the same type if there is one, so the adapter gets a
        // convertView it can rebind.
        ArrayDeque<View> queue = recycled.get(adapter.getItemViewType(position));
        View convertView = queue == null ? null : queue.poll();
        return adapter.getView(position, convertView, this);
    }

    private void recycle(int position, View view) {
        // Views past the adapter's end, for example after the data shrank, and views of type
        // ITEM_VIEW_TYPE_IGNORE are not kept.
        int type = position < adapter.getCount() ? adapter.getItemViewType(position) : AdapterView.ITEM_VIEW_TYPE_IGNORE;
        if (type == AdapterView.ITEM_VIEW_TYPE_IGNORE) {
            return;
        }
        ArrayDeque<View> queue = recycled.get(type);
        if (queue == null) {
            queue = new ArrayDeque<View>();
            recycled.put(type, queue);
        }
        queue.offer(view);
    }

    private void recycleChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            // Without an adapter nothing is queued, but the views are still removed below.
            if (adapter != null) {
                recycle(firstPosition + i, getChildAt(i));
            }
        }
        removeAllViewsInLayout();
    }

    /**
     * 滚动状态（HorizontalListViewGestureListener 通过 setCurrentScrollState 设置）
     */
    public interface OnScrollStateChangedListener {

        enum ScrollState {
            /** 停止 */
            SCROLL_STATE_IDLE,
            /** 手指拖动 */
            SCROLL_STATE_TOUCH_SCROLL,
            /** 惯性滑动 */
            SCROLL_STATE_FLING
        }
    }
}
