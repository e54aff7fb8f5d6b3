/*
 * On pull-to-refresh, restarts SearchResultActivity's paging at page 1, empties the adapter
 * without notifying the list, then asks the activity to load results again.
 */
package com.meltavik.yhlx.ui.activity;

import com.baoyz.widget.PullRefreshLayout;

class SearchResultRefreshListener implements PullRefreshLayout.OnRefreshListener {

    final SearchResultActivity activity;

    SearchResultRefreshListener(final SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Resetting the page and clearing rows first keeps page 1 from being appended after rows
        // already shown.
        activity.pageNum = 1;
        activity.adapter.clearWithoutNotify();
        activity.loadSearchResults();
    }

}
