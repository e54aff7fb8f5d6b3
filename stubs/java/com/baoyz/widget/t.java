/*
 * Stand-in for com.baoyz.widget.PullRefreshLayout's refresh listener, which some of the app's
 * classes implement under its obfuscated name t; a() is onRefresh(). See PullRefreshLayout.
 */
package com.baoyz.widget;

public interface t {
    void a();
}
