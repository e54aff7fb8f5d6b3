/*
 * Receives the two pull gestures of a refreshable list as separate callbacks.
 */
package com.meltavik.yhlx.ui.widget;

public interface PullRefreshListener {
    /**
     * 向下拉拽刷新
     */
    void onRefresh();

    /**
     * 向上拉拽加载更多
     */
    void onLoadMore();
}
