/*
 * Retry handler that marks the expandable list as retrying, which stops later listener installs
 * there, then runs the stored callback, which must be set.
 */
package com.meltavik.yhlx.base;

import android.view.View;

class ExpandableRetryClickListener implements View.OnClickListener {

    final BaseExpandableListView listView;

    ExpandableRetryClickListener(BaseExpandableListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View view) {
        listView.retrying = true;
        listView.noDataCallback.onComplete();
    }
}
