/*
 * Stand-in for com.baoyz.widget.PullRefreshLayout (pull-to-refresh layout), which is not served.
 * It hands on to support-v4's SwipeRefreshLayout: pull down, the listener's onRefresh runs, and
 * setRefreshing(false) hides the spinner. Only the material spinner is drawn whatever style is set.
 */
package com.baoyz.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class PullRefreshLayout extends SwipeRefreshLayout {

    /**
     * Called when the user pulls to refresh.
     */
    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The spinner style the app asks for; this stand-in always draws the material spinner.
     */
    public void setRefreshStyle(int type) {
    }
}
