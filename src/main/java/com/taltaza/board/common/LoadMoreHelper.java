/*
 * Adds a load-more footer with a progress wheel to a ListView and drives it from scroll events.
 * attachTo must be called first, because it stores the list, installs a LoadMoreScrollListener and
 * inflates the footer that the other methods use. The autoLoad and lastCount fields are shared
 * with that scroll listener. The listener reads and updates them, and it calls the
 * LoadMoreCallback only when autoLoad is off and the adapter count has changed.
 */
package com.taltaza.board.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.meltavik.yhlx.R;

public class LoadMoreHelper {
    /**
     * Read by the scroll listener. When true, reaching the list end only hides the loading footer.
     * When false, reaching the end triggers loadMoreCallback.
     */
    boolean autoLoad = true;
    private Context context;
    private ListView listView;
    private View footerView;
    private ProgressWheel progressWheel;

    LoadMoreCallback loadMoreCallback;
    /**
     * Adapter count recorded at the last end-of-list stop. A new load fires only when the current
     * count differs, so repeated scrolls that bring no new items do not repeat the request.
     */
    int lastCount = 0;

    public LoadMoreHelper(Context context) {
        this.context = context;
    }

    /**
     * Both branches use the footer and wheel created in attachTo, so this must not run before it.
     */
    final void setLoadingVisible(boolean visible) {
        if (visible) {
            progressWheel.spin();
            footerView.setVisibility(View.VISIBLE);
        } else {
            progressWheel.stopSpinning();
            footerView.setVisibility(View.GONE);
        }
    }

    public LoadMoreHelper setLoadMoreCallback(LoadMoreCallback callback) {
        this.loadMoreCallback = callback;
        return this;
    }

    public void addFooter() {
        // The guard keeps the footer from being added twice. It counts every footer on the list,
        // including ones added elsewhere.
        if (listView.getFooterViewsCount() <= 0) {
            listView.addFooterView(footerView, null, false);
        }
    }

    public void attachTo(ListView view) {
        listView = view;
        listView.setOnScrollListener(new LoadMoreScrollListener(this, listView));

        LayoutInflater inflater = LayoutInflater.from(context);
        footerView = inflater.inflate(R.layout.layout_load_more, null);
        progressWheel = (ProgressWheel) footerView.findViewById(R.id.progress_wheel);
        progressWheel.setBarColor(context.getResources().getColor(R.color.progress_bg));
        // The wheel starts stopped. The footer is not added to the list here; addFooter or
        // setAutoLoad(false) adds it.
        progressWheel.stopSpinning();
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
        if (autoLoad) {
            removeFooter();
        } else {
            addFooter();
        }
    }

    public void removeFooter() {
        if (listView.getFooterViewsCount() > 0) {
            listView.removeFooterView(footerView);
        }
    }
}
