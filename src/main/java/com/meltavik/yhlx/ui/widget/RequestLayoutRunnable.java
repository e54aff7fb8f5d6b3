/*
 * Runnable that asks a HorizontalListView for a new layout pass when run.
 */
package com.meltavik.yhlx.ui.widget;

class RequestLayoutRunnable implements Runnable {

    final HorizontalListView listView;

    RequestLayoutRunnable(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override public void run() {
        listView.requestLayout();
    }
}
