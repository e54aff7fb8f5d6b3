/*
 * Keeps a HorizontalListView in step with its adapter's data. Both callbacks stop scrolling and
 * schedule a redraw and relayout. Invalidation also resets the list.
 */
package com.meltavik.yhlx.ui.widget;

import android.database.DataSetObserver;

class HorizontalListViewDataObserver extends DataSetObserver {

    final HorizontalListView listView;

    HorizontalListViewDataObserver(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override public void onChanged() {
        // Flags the next layout pass to re-read the adapter data.
        listView.dataChanged = true;
        listView.dataValid = false;
        listView.stopScrolling();
        listView.invalidate();
        listView.requestLayout();
    }

    @Override public void onInvalidated() {
        listView.dataValid = false;
        listView.stopScrolling();
        listView.reset();
        listView.invalidate();
        listView.requestLayout();
    }
}
