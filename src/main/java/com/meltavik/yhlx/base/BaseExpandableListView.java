/*
 * Expandable list that swaps a caller's empty-state container for an inflated no-data prompt, and
 * lets a tap on the prompt image run a CompleteCallback. setEmptyView or setNoDataPrompt inflate
 * the prompt, add it to the container and register it as the real empty view, while
 * setNoDataCallBack stores the callback. The package-private noDataCallback and retrying fields
 * are shared with the two click listener classes. Call setEmptyView first: the callback setter
 * only installs its retry listener when the prompt image already exists, and once a retry click
 * sets retrying, no listener is installed again.
 */
package com.meltavik.yhlx.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.taltaza.board.callback2.CompleteCallback;
import com.taltaza.board.util.LogUtil;
import com.taltaza.board.util.ScreenUtils;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;

public class BaseExpandableListView extends ExpandableListView {

    private static Logger logger = LogTool.getLogger();

    private View promptView = null;

    private ImageView promptImage = null;

    /** 要传入实现类的回调 */
    CompleteCallback noDataCallback = null;

    /** 是否是刷新操作 */
    boolean retrying = false;

    private Context context;

    public BaseExpandableListView(Context context) {
        super(context);
        this.context = context;
    }

    public BaseExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public BaseExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    private static final String TAG = "BaseExpandableListView";

    private void setupPromptClick() {

        if (promptImage != null) {
            if (!retrying) {
                promptImage.setOnClickListener(new ExpandableEmptyClickListener(this));
            }
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
    }

    @Override
    @Deprecated
    public void setEmptyView(View emptyView) {
        if (emptyView instanceof ViewGroup) {
            // Nothing here checks for an earlier prompt, so each call inflates a new prompt and
            // adds it to the container.
            promptView = LayoutInflater.from(context).inflate(R.layout.no_data_prompt_widget, null);
            // Height is the ScreenUtils screen height minus 100; for example, 1920 gives a prompt
            // 1820 high.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtils.getScreenHeight(context) - 100);
            promptView.setLayoutParams(params);
            promptImage = (ImageView) promptView.findViewById(R.id.promptWidgetImage);

            setupPromptClick();
            ((ViewGroup) emptyView).addView(promptView);
            super.setEmptyView(promptView);
        } else {
            LogUtil.logWithTag(TAG, " not ViewGroup");
        }

    }

    public void setNoDataCallBack(CompleteCallback complete) {
        // Given the parameter type, this test fails only for null, which is logged and otherwise
        // ignored.
        if (!(complete instanceof CompleteCallback)) {
            LogUtil.log(TAG);
        } else {
            noDataCallback = complete;

            if (!retrying) {
                if (promptImage != null) {
                    promptImage.setOnClickListener(new ExpandableRetryClickListener(this));
                }
            }
        }
    }

    public void setNoDataPrompt(View promptView) {
        setEmptyView(promptView);
    }
}
