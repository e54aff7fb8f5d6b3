/*
 * Retry handler for BaseListView: it sets retrying, runs the stored callback, then hides the empty
 * view until setEmptyView shows it again.
 */
package com.meltavik.yhlx.base;

import android.view.View;

class ListRetryClickListener implements View.OnClickListener {

    final BaseListView listView;

    ListRetryClickListener(BaseListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View view) {
        listView.retrying = true;
        listView.noDataCallback.onComplete();
        listView.getEmptyView().setVisibility(View.GONE);
    }
}
