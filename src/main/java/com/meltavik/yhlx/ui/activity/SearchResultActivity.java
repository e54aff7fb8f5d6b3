/*
 * Shows a paged list of goods matching a search keyword, with the city name from the launching
 * intent as the title. onCreate binds the views and, only when the network is connected, runs
 * initViews, initListeners and initData3 in that order: first the adapter and load-more helper are
 * created, then the keyword is read and page 1 is requested, and last the click, no-data and
 * refresh listeners are attached. Each response arrives in onResult, which appends the goods to
 * the adapter and stops both progress indicators. Scrolling to the end calls onLoadMore, which
 * asks for the next page until the server's total page count is passed.
 */
package com.meltavik.yhlx.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taltaza.board.adapter2.HolderAdapter;
import com.taltaza.board.callback2.CompleteCallback;
import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.common.LoadMoreCallback;
import com.taltaza.board.common.LoadMoreHelper;
import com.taltaza.board.constant.AppConstants;
import com.taltaza.board.dao.AllDao;
import com.taltaza.board.util.ActivityNavigator;
import com.taltaza.board.util.NetworkChecker;
import com.taltaza.board.util.ToastUtil;
import com.baoyz.widget.PullRefreshLayout;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.base.BaseActivity;
import com.meltavik.yhlx.base.BaseListView;
import com.meltavik.yhlx.bean.GoodsInfoBean;
import com.meltavik.yhlx.bean.SearchBean;
import com.meltavik.yhlx.ui.widget.TopBarLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 搜素结果
 */
public class SearchResultActivity extends BaseActivity implements AdapterView.OnItemClickListener, CompleteCallback, LoadMoreCallback {

    @Bind(R.id.listview)
    public BaseListView listview;
    @Bind(R.id.swipeRefreshLayout)
    public PullRefreshLayout swipeRefreshLayout;
    @Bind(R.id.progress_wheel)
    public ProgressWheel progress_wheel;
    @Bind(R.id.root_rl)
    public RelativeLayout root_rl;
    HolderAdapter<GoodsInfoBean> adapter;
    private SearchBean searchBean;
    private LoadMoreHelper pageHelper;
    @Bind(R.id.top_bar_rl)
    public TopBarLayout top_bar_rl;
    private String keyword = "";

    /**
     * Page number sent with every request. It starts at 1 and only loadNextPage changes it, so a
     * reload through onComplete asks for the current page again.
     */
    int pageNum = 1; // 当前请求页数

    /**
     * 请求搜索列表
     */
    final void loadSearchResults() {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("pagenum", pageNum + "");
        // The request is asynchronous; its SearchBean result comes back to onResult through this
        // activity as the callback.
        AllDao.getInstance().postRequest(ApiUrls.SEARCH_LIST_URL, params, this, SearchBean.class);
    }

    /**
     * Does nothing until a first response is stored. The counter is raised before the check and is
     * not lowered on failure. For example, with totalpage 3 and pageNum 3 it becomes 4, no request
     * is sent and the "no more data" toast is shown. Each later call raises it further.
     */
    private void loadNextPage() {
        if (searchBean != null) {
            pageNum++;
            if (pageNum <= searchBean.getData().getTotalpage()) {
                loadSearchResults();
            } else {
                ToastUtil.show(this, "没有更多数据");
            }
        }
    }

    @Override
    public void onResult(int action, Object data) {
        super.onResult(action, data);
        // Only action REQUEST_CODE_A carrying a SearchBean fills the list; anything else only stops
        // the spinner below.
        if (action == AppConstants.REQUEST_CODE_A && data instanceof SearchBean) {
            // The latest response replaces the stored one. From then on it gates paging and item
            // clicks.
            searchBean = (SearchBean) data;
            if (searchBean.getData() == null) {
                ToastUtil.show(this, emptyMessage);
            } else {
                if (null != searchBean.getData().getList()) {
                    // addAll appends rather than replaces, so the list builds up across pages and
                    // across reloads.
                    adapter.addAll(searchBean.getData().getList());
                }
                // Auto-load is switched on only when the returned page number equals the total
                // page count.
                pageHelper.setAutoLoad(searchBean.getData().getPagenum() == searchBean.getData().getTotalpage());
                if (searchBean.getData().getTotal() == 0) {
                    // A total of zero shows the list's no-data prompt inside root_rl.
                    listview.setNoDataPrompt(root_rl);
                }
            }
        }
        // The spinner and pull-to-refresh indicator stop whatever the result was.
        progress_wheel.stopSpinning();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void initViews() {
        swipeRefreshLayout.setRefreshStyle(2);
        String city_name = "";
        // The intent extras must contain "city_name". An empty value shows a fixed label as the
        // title, and any other value is shown as it is.
        if (getIntent().getExtras().getString("city_name").equals("")) {
            city_name = "全部";
        } else {
            city_name = getIntent().getExtras().getString("city_name");
        }
        top_bar_rl.setText(city_name);
        // The adapter must exist before initListeners starts the first request, because onResult
        // adds into it.
        adapter = new SearchResultAdapter(this, this, R.layout.item_product);
        pageHelper = new LoadMoreHelper(this);
        // The helper is attached to the list and reports scroll-to-end through onLoadMore.
        pageHelper.setLoadMoreCallback(this).attachTo(listview);
        listview.setAdapter(adapter);
    }

    @Override
    public void initData3() {
        listview.setOnItemClickListener(this);
        // The no-data callback is this activity, so onComplete fires from the list and simply
        // repeats the current request.
        listview.setNoDataCallBack(this);
        swipeRefreshLayout.setOnRefreshListener(new SearchResultRefreshListener(this));
    }

    @Override
    public void initListeners() {
        progress_wheel.setBarColor(getResources().getColor(R.color.progress_bg));
        progress_wheel.spin();
        // The keyword is read here under the "keyWord" extra, just before the first request uses
        // it.
        keyword = getIntent().getExtras().getString("keyWord");
        loadSearchResults();
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    @Override
    public void onComplete() {
        loadSearchResults();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_common_listview);
        ButterKnife.bind(this);
        // Without a connection none of the init methods run. The layout is shown with no adapter,
        // no listeners and no request.
        if (NetworkChecker.isConnected(this)) {
            initViews();
            initListeners();
            initData3();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks before any response are ignored. The tapped item's goods id and model are passed
        // as strings to ProductInfoActivity.
        if (searchBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("goods_id", adapter.getItem(position).getGoods_id() + "");
            bundle.putString("model",adapter.getItem(position).getModel());
            ActivityNavigator.openWithExtras(this, ProductInfoActivity.class, bundle);
        }

    }
}
