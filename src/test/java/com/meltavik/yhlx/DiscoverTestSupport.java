package com.meltavik.yhlx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Gestures the discover screens' tests need beside AppTestSupport. */
public final class DiscoverTestSupport {

    private DiscoverTestSupport() {
    }

    /** The intent of the screen the app just started (not built), checking its class. */
    public static Intent opened(Class<?> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the last shown row (or grid cell) that shows this text; list headers come first. */
    public static void tap(AdapterView<?> list, String text) {
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            View row = list.getChildAt(i);
            if (AppTestSupport.texts(row).contains(text)) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        fail("no row shows " + text + ": " + AppTestSupport.texts(list));
    }

    /** Pulls the list down: the layout's refresh listener runs as at the end of a pull. */
    public static void pull(SwipeRefreshLayout layout) {
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(layout, "mListener");
        layout.setRefreshing(true);
        listener.onRefresh();
        AppTestSupport.settle();
    }

    /** Scrolls the list to its last row and lets it come to rest there. */
    public static void scrollToEnd(AbsListView list) {
        list.setSelection(list.getCount() - 1);
        AppTestSupport.settle();
        AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        AppTestSupport.settle();
    }
}
