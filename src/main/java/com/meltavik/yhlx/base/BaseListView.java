/*
 * List view that shows an inflated no-data prompt as its empty view inside a caller-supplied
 * container, and hands prompt taps to a CompleteCallback. The prompt is inflated only on the first
 * setEmptyView call, and later calls just make the existing empty view visible again after a click
 * listener has hidden it. setAdapter also re-shows the prompt's inner layout. The click listeners
 * read noDataCallback and set retrying, and once retrying is true, neither listener is installed
 * anew.
 */
package com.meltavik.yhlx.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taltaza.board.callback2.CompleteCallback;
import com.taltaza.board.util.LogUtil;
import com.taltaza.board.util.ScreenUtils;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;

public class BaseListView extends ListView {
    private static Logger logger = LogTool.getLogger();

    private View promptView = null;

    private ImageView promptImage = null;

    CompleteCallback noDataCallback = null;

    private RelativeLayout promptLayout = null;

    boolean retrying = false;

    private Context context;

    private static final String TAG = "BaseListView";

    public BaseListView(Context context) {
        super(context);
        this.context = context;
    }

    public BaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public BaseListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    private void setupPromptClick() {

        if (promptImage != null) {
            if (!retrying) {
                promptImage.setOnClickListener(new ListEmptyClickListener(this));
            }
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // promptLayout is null until setEmptyView has inflated the prompt, so setting an adapter
        // first leaves nothing to show.
        if (promptLayout != null) {
            promptLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @Deprecated
    public void setEmptyView(View emptyView) {
        if (emptyView instanceof ViewGroup) {
            // Only the first call inflates; a container passed on a later call is used for nothing
            // beyond its type check.
            if (null == promptView) {
                promptView = LayoutInflater.from(context).inflate(R.layout.no_data_prompt_widget,
                        null);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ScreenUtils.getScreenHeight(context) - 100);
                promptView.setLayoutParams(params);
                promptLayout = (RelativeLayout) promptView.findViewById(R.id.promptWidgetRL);
                promptImage = (ImageView) promptView.findViewById(R.id.promptWidgetImage);

                promptLayout.setVisibility(View.VISIBLE);
                setupPromptClick();
                ((ViewGroup) emptyView).addView(promptView);
            } else {
                // getEmptyView returns the prompt registered on the earlier call, which a click
                // listener may have hidden.
                getEmptyView().setVisibility(View.VISIBLE);
            }
            super.setEmptyView(promptView);
        } else {
            LogUtil.logWithTag(TAG, " not ViewGroup");
        }
    }

    public void setNoDataCallBack(CompleteCallback complete) {
        // Fails only for null, which is logged and ignored.
        if (!(complete instanceof CompleteCallback)) {
            LogUtil.log(TAG);
        } else {
            noDataCallback = complete;

            if (!retrying) {
                if (promptImage != null) {
                    // This replaces the empty-click listener installed by setEmptyView, so once a
                    // prompt has been inflated, clicks go to the retry handler.
                    promptImage.setOnClickListener(new ListRetryClickListener(this));
                }
            }
        }
    }

    public void setNoDataPrompt(View promptView) {
        setEmptyView(promptView);
    }
}
