/*
 * Callback that LoadMoreScrollListener invokes when the list stops at its last row, to request
 * more items.
 */
package com.taltaza.board.common;

public interface LoadMoreCallback {
    void onLoadMore();
}
