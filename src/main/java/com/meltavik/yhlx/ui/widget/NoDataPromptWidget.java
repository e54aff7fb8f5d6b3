/*
 * Shows a "no data" prompt by building a ListView backed by a NoDataPromptAdapter and appending it
 * to a caller-supplied container. A click listener can be set before or after show. It is kept in
 * a field and pushed to the adapter both right away and again in show. setRefreshListener turns a
 * refresh callback into that click listener, so tapping the prompt asks for a reload.
 */
package com.meltavik.yhlx.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.taltaza.board.adapter.NoDataPromptAdapter;
import com.taltaza.board.util.LogUtil;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;
import com.meltavik.yhlx.utils.log.debug.UiMessenger;

/**
 * desc   : 无数据提示小部件
 *
 */
public class NoDataPromptWidget {
    private static final String TAG = "ui.widget.NoDataPromptWidget";
    private static UiMessenger logHelper;
    private static final Logger logger = LogTool.getLogger();
    private ListView listView = null;
    private NoDataPromptAdapter adapter = null;
    private View.OnClickListener clickListener = null;
    private ViewGroup container = null;
    private Context context = null;

    /**
     * Only a ViewGroup container gets a list and an adapter. For any other view the problem is
     * logged and both stay null, so setOnClickListener3 then only stores its listener.
     */
    public NoDataPromptWidget(Context context, View container) {
        this.context = context;
        if (container instanceof ViewGroup) {
            this.container = (ViewGroup) container;
            initListView(context);
        } else {
            LogUtil.logWithTag(TAG, container + " is not a ViewGroup instance");
        }
    }

    private void initListView(Context context) {
        listView = new ListView(context);
        // The list fills the container's width and takes only the height its rows need.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        listView.setLayoutParams(params);

        adapter = new NoDataPromptAdapter(context);
    }

    /**
     * Re-applies any stored listener, attaches the adapter, and appends the list as the
     * container's last child.
     */
    public void show() {
        if (clickListener != null) {
            adapter.setOnPromptClickListener(clickListener);
        }
        listView.setAdapter(adapter);
        this.container.addView(listView);
    }

    /**
     * Keeps the listener so that show can apply it again, and forwards it at once if the adapter
     * already exists. A null listener is stored and forwarded as is.
     */
    public void setOnClickListener3(View.OnClickListener listener) {
        logger.verbose(TAG, "setOnClickListener() listener = " + listener + "\t adapter = " + adapter);
        clickListener = listener;
        if (adapter != null) adapter.setOnPromptClickListener(listener);
    }

    /**
     * Tapping the prompt image asks the listener to load the data again.
     */
    public void setRefreshListener(final NoDataRefreshListener listener) {
        // A null refresh listener becomes a null click listener, which clears any earlier one
        // instead of wrapping null.
        setOnClickListener3(listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRefresh();
            }
        });
    }

    /**
     * 无数据提示被点击时的刷新回调
     */
    public interface NoDataRefreshListener {
        void onRefresh();
    }


}
