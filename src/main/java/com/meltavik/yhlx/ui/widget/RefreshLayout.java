/*
 * SwipeRefreshLayout that adds pull-up loading for a ListView given through setChildView.
 * dispatchTouchEvent notes the raw Y of each down and up event. On up, a load starts if the last
 * row is fully visible, no load is running and the finger moved up by at least the touch slop.
 * setLoading(true) stops any refresh, scrolls to the last row and calls the OnDataLoadedListener.
 * The caller must call setLoading(false) when the load ends, because the loading flag blocks
 * further loads until then.
 */
package com.meltavik.yhlx.ui.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

public class RefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private float downY;
    private float upY;
    private ListView listView;
    private boolean loading = false;
    private OnDataLoadedListener loadListener;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private boolean canLoadMore() {
        return isListAtBottom() && !loading && isPullingUp();
    }

    private boolean isListAtBottom() {
        // An empty list never counts as at the bottom, so a pull-up on it never loads.
        if (listView.getCount() == 0) return false;

        int lastVisibleItem = listView.getLastVisiblePosition();
        int childCount = listView.getAdapter().getCount();
        if (lastVisibleItem == childCount - 1)
            return listView.getChildAt(listView.getChildCount() - 1).getBottom() <= listView.getHeight();
        return false;
    }

    private boolean isPullingUp() {
        // Example: with a slop of 8 px, a down at 900 and an up at 880 give 20, which is a
        // pull-up; an up at 905 gives -5, which is not.
        return (downY - upY) >= touchSlop;
    }

    private void triggerLoad() {
        if (loadListener != null) setLoading(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                upY = ev.getRawY();
                if (canLoadMore()) triggerLoad();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setChildView(ListView listView) {
        this.listView = listView;
    }

    public void setLoading(boolean isLoading) {
        // With no child view set, the call changes nothing, not even the loading flag.
        if (this.listView != null) {
            this.loading = isLoading;
            if (isLoading) {
                if (isRefreshing()) setRefreshing(false);
                listView.setSelection(listView.getAdapter().getCount() - 1);
                loadListener.onDataLoaded();
            } else {
                downY = 0;
                upY = 0;
            }
        }
    }

    public void setOnLoadListener(OnDataLoadedListener loadListener) {
        this.loadListener = loadListener;
    }
}
