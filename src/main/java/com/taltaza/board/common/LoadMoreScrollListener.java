/*
 * Scroll listener installed by LoadMoreHelper. It acts only when scrolling stops with the last row
 * visible, and it reads and updates the helper's autoLoad and lastCount fields.
 */
package com.taltaza.board.common;

import android.widget.AbsListView;
import android.widget.ListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final LoadMoreHelper helper;
    final ListView listView;

    LoadMoreScrollListener(LoadMoreHelper helper, ListView listView) {
        this.helper = helper;
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                // The last visible position equals count - 1 only when the final row, footer
                // included, is on screen. For example, with 20 rows plus a footer the count is 21,
                // so the check needs position 20.
                if (view.getLastVisiblePosition() == view.getCount() - 1) {
                    int count = listView.getAdapter().getCount();
                    if (helper.autoLoad) {
                        helper.setLoadingVisible(false);
                    } else {
                        // Fires once per new adapter size. With lastCount at 20 and the count
                        // still 20, nothing happens; after more items bring it to 40, the next
                        // stop at the end fires again. loadMoreCallback must be set before this
                        // branch runs.
                        if (helper.lastCount != count) {
                            helper.loadMoreCallback.onLoadMore();
                            helper.setLoadingVisible(true);
                        }
                        helper.lastCount = listView.getAdapter().getCount();
                    }
                    break;
                }
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
