/*
 * List view that watches its own scroll state and, when scrolling stops with the last row on
 * screen, asks a DismissCallback for more rows. setNoMoreData adds or removes a footer holding a
 * ProgressWheel, which spins while a load is pending. lastCount remembers the row count at the
 * last request, so stopping at the bottom again before new rows arrive does not ask a second time.
 * setLoadMoreListener must be called before setNoMoreData(false) lets a request fire.
 */
package com.meltavik.yhlx.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListAdapter;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.base.BaseListView;

public class LoadMoreListView extends BaseListView implements OnScrollListener {

    private ProgressWheel progressWheel;
    private View ll_load;
    private Context context;
    private DismissCallback loadMoreListener;
    /**
     * Starts true, so no footer is attached and no request fires until a caller passes false to
     * setNoMoreData.
     */
    private boolean noMoreData = true;
    private int lastCount = 0;

    public LoadMoreListView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        setOnScrollListener(this);
        // Inflated without a parent. The same view is reused as the footer each time addFooter
        // attaches it.
        ll_load = LayoutInflater.from(context).inflate(R.layout.layout_load_more, null);

        progressWheel = (ProgressWheel) ll_load.findViewById(R.id.progress_wheel);
        progressWheel.setBarColor(context.getResources().getColor(R.color.progress_bg));
        progressWheel.stopSpinning();
    }

    private void showLoading(boolean isShow) {
        if (isShow) {
            progressWheel.spin();
            ll_load.setVisibility(View.VISIBLE);
        } else {
            progressWheel.stopSpinning();
            ll_load.setVisibility(View.GONE);
        }

    }


    private void addFooter() {//这里的 getFooterViewsCount()>0的限制主要是避免在多次add时会重复添加footer
        if (getFooterViewsCount() <= 0) {
            // isSelectable is false, so the footer row cannot be clicked or selected as a list
            // item.
            this.addFooterView(ll_load, null, false);


        }
    }

    /**
     * Detaches the loading footer when one is attached; with none attached it does nothing.
     */
    public void setupPromptClick() {
        if (getFooterViewsCount() > 0) {
            this.removeFooterView(ll_load);

        }
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (noMoreData)
            setupPromptClick();
        else
            addFooter();
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // 当不滚动时
            case OnScrollListener.SCROLL_STATE_IDLE:
                // 判断是否滚动到底部
                if (view.getLastVisiblePosition() == view.getCount() - 1) {
                    // Once a footer exists, getAdapter returns the header/footer wrapper, so count
                    // includes the footer row. Example: 20 items plus the footer give 21. The
                    // first stop at the bottom sends a request and sets lastCount to 21; a second
                    // stop before new data arrives finds 21 again and sends nothing.
                    int count = getAdapter().getCount();
                    if (noMoreData) {
                        // 没有更多数据了
                        showLoading(false);
                    } else {
                        if (lastCount != count) {
                            loadMoreListener.onDismiss();//开始加载更多
                            showLoading(true);

                        }
                        // Recorded even when no request was sent, so only a change in row count
                        // re-arms the next request.
                        lastCount = count;
                    }
                }
                break;
        }
    }


    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
    }

    public void setLoadMoreListener(DismissCallback l) {
        loadMoreListener = l;
    }
}
