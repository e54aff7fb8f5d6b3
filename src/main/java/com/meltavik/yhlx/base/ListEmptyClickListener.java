/*
 * Prompt click handler for BaseListView: when a callback is stored, it marks the list as retrying,
 * runs the callback, then hides the empty view. With no callback, a click does nothing.
 */
package com.meltavik.yhlx.base;

import android.view.View;

class ListEmptyClickListener implements View.OnClickListener {

    final BaseListView listView;

    ListEmptyClickListener(final BaseListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(final View view) {

        if (this.listView.noDataCallback != null) {
            this.listView.retrying = true;
            this.listView.noDataCallback.onComplete();
            this.listView.getEmptyView().setVisibility(View.GONE);
        }
    }
}
