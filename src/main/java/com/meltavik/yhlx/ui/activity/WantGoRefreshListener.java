/*
 * On pull-to-refresh, calls activity.initListeners; the refresh does exactly what that method
 * does.
 */
package com.meltavik.yhlx.ui.activity;

import com.baoyz.widget.PullRefreshLayout;

class WantGoRefreshListener implements PullRefreshLayout.OnRefreshListener {
    final WantGoActivity activity;

    WantGoRefreshListener(WantGoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.initListeners();
    }
}
