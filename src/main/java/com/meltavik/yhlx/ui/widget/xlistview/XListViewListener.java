package com.meltavik.yhlx.ui.widget.xlistview;

/**
 * 列表下拉刷新的回调接口
 */
public interface XListViewListener {

    /**
     * 下拉刷新
     */
    void onRefresh();
}
