/*
 * Prompt-image click handler for the expandable list that runs the list's stored no-data callback
 * when one is set, and leaves retrying unchanged.
 */
package com.meltavik.yhlx.base;

import android.view.View;

class ExpandableEmptyClickListener implements View.OnClickListener {

    final BaseExpandableListView listView;

    ExpandableEmptyClickListener(BaseExpandableListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View view) {

        if (listView.noDataCallback != null) {
            listView.noDataCallback.onComplete();
        }
    }
}
