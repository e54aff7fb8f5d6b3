/*
 * Lists the goods for one city or category page by page, with pull-to-refresh, load-more paging
 * and a filter popup. initData3 reads the request parameters from the intent extras and sends the
 * first request. Each onResult appends the returned page; the first non-empty page also copies the
 * server's filter groups into filterTags. refreshGoods and onRefresh reset pageNum to 1 and clear
 * the adapter before requesting, while onLoadMore only advances pageNum. reset turns the tags
 * selected in the popup into classId and categoryId, then reloads.
 */
package com.meltavik.yhlx.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.taltaza.board.callback2.CompleteCallback;
import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.common.LoadMoreCallback;
import com.taltaza.board.common.LoadMoreHelper;
import com.taltaza.board.adapter2.HolderAdapter;
import com.taltaza.board.dao.AllDao;
import com.taltaza.board.util.ActivityNavigator;
import com.taltaza.board.util.NetworkChecker;
import com.taltaza.board.util.ToastUtil;
import com.baoyz.widget.PullRefreshLayout;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.base.BaseActivity;
import com.meltavik.yhlx.base.BaseListView;
import com.meltavik.yhlx.bean.GoodsDataBean;
import com.meltavik.yhlx.bean.GoodsInfoBean;
import com.meltavik.yhlx.bean.GoodsListBean;
import com.meltavik.yhlx.ui.widget.FilterCallback;
import com.meltavik.yhlx.ui.widget.FilterPW;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityInfoActivity extends BaseActivity implements AdapterView.OnItemClickListener, CompleteCallback,
        LoadMoreCallback, PullRefreshLayout.OnRefreshListener, FilterCallback {
    private static final String TAG = "activity.CityInfoActivity";
    private static Logger logger = LogTool.getLogger();

    @Bind(R.id.listview)
    public BaseListView listview;
    @Bind(R.id.swipeRefreshLayout)
    public PullRefreshLayout swipeRefreshLayout;
    @Bind(R.id.back_iv)
    public ImageView back_iv;
    @Bind(R.id.title_tv)
    public TextView title_tv;
    @Bind(R.id.filter_tv)
    public TextView filter_tv;
    @Bind(R.id.top_bar_rl)
    public RelativeLayout top_bar_rl;
    @BindString(R.string.product_null)
    public String product_null;

    private HolderAdapter<GoodsInfoBean> goodsAdapter;
    private GoodsDataBean goodsData;
    private LoadMoreHelper loadMoreHelper;

    /**
     * Request parameters: the defaults hold until initData3 or reset overwrites them, and
     * requestGoods sends all of them as strings.
     */
    private String classId = "0";
    private String categoryId = "0";
    private String subjectId = "1";
    private String cityOrCountry = "";
    private String cityId;
    private int pageNum = 1;
    private List<GoodsListBean.FilterTagInfoBean> filterTags;
    /**
     * True until the first non-empty result, which is the only result whose filter list is copied
     * into filterTags.
     */
    private boolean firstLoad = true;
    /**
     * A value of 10 hides the filter and leaves the title without a click listener; any other
     * value, 11 by default, keeps both.
     */
    private int pageType = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_info);
        ButterKnife.bind(this);
        // initListeners must run after initData3, because it reads pageType and only initData3
        // sets it from the intent.
        initViews();
        initData3();
        initListeners();
    }

    private void hideFilter() {
        filter_tv.setVisibility(View.INVISIBLE);
        title_tv.setCompoundDrawables(null, null, null, null);
    }

    @Override
    public void initViews() {
        // The refresh indicator is switched on before the first request, so it shows until
        // onResult turns it off.
        swipeRefreshLayout.setRefreshStyle(2);
        swipeRefreshLayout.setRefreshing(true);
        title_tv.setText(getIntent().getExtras().getString("city_name"));
        goodsAdapter = new CityInfoAdapter(this, this, R.layout.item_product);
        loadMoreHelper = new LoadMoreHelper(this);
        loadMoreHelper.setLoadMoreCallback(this).attachTo(listview);
        listview.setAdapter(goodsAdapter);
    }

    @Override
    public void initListeners() {
        listview.setOnItemClickListener(this);
        listview.setNoDataCallBack(this);
        filter_tv.setOnClickListener(this);
        back_iv.setOnClickListener(this);
        if (pageType != 10) {
            title_tv.setOnClickListener(this);
        }
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData3() {
        filterTags = new ArrayList<>();
        // Each missing extra falls back to a default: "" for city_id and cityORcountry, "0" for
        // categoryId, and "1" for subjectId.
        cityId = getIntent().getExtras().getString("city_id") == null ? "" : getIntent().getExtras().getString("city_id");
        categoryId = getIntent().getExtras().getString("categoryId") == null ? "0" : getIntent().getExtras().getString("categoryId");
        cityOrCountry = getIntent().getExtras().getString("cityORcountry") == null ? "" : getIntent().getExtras().getString("cityORcountry");
        subjectId = getIntent().getExtras().getString("subjectId") == null ? "1" : getIntent().getExtras().getString("subjectId");
        // getInt returns 0 for an absent key, so a missing page_type becomes 11; any other value,
        // such as 10, is kept.
        pageType = getIntent().getExtras().getInt("page_type") == 0 ? 11 : getIntent().getExtras().getInt("page_type");
        logger.debug(TAG, "getInt() = " + getIntent().getExtras().getInt("page_type") + "\t pageType = " + pageType);
        if (pageType == 10) {
            hideFilter();
        }
        requestGoods();
    }

    private void requestGoods() {
        Map<String, String> map = new HashMap<>();
        map.put("city_id", cityId);
        map.put("class_id", classId);
        map.put("pagenum", "" + pageNum);
        map.put("category_id", "" + categoryId);
        map.put("subject_id", subjectId);
        map.put("cityORcountry", cityOrCountry);
        AllDao.getInstance().postRequest(ApiUrls.goodListUrl, map, this, GoodsDataBean.class);
    }

    /**
     * Unlike onRefresh, this does nothing without a network and does not call addFooter on the
     * load-more helper.
     */
    private void refreshGoods() {
        if (NetworkChecker.isNetworkAvailable(this)) {
            swipeRefreshLayout.setRefreshing(true);
            pageNum = 1;
            goodsAdapter.clear();
            requestGoods();
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        goodsAdapter.clear();
        loadMoreHelper.addFooter();
        requestGoods();
    }

    @Override
    public void onResult(int status, Object result) {
        super.onResult(status, result);
        if (result instanceof GoodsDataBean) {
            goodsData = (GoodsDataBean) result;
            // Pages are appended with addAll, so earlier pages stay in the list; only refreshGoods
            // and onRefresh clear it.
            if (goodsData.getData() != null && goodsData.getData().getGoods_list().size() > 0) {
                goodsAdapter.addAll(goodsData.getData().getGoods_list());
                //筛选,获取初始筛选列表数据
                if (firstLoad) {
                    // Each filter group needs at least one tag, since get(0) is called on every
                    // group's tag list.
                    filterTags.addAll(goodsData.getData().getFilterlist());
                    //遍历filterTags选择默认选项
                    for (int i = 0; i < filterTags.size(); i++) {
                        //默认选择第一项
                        filterTags.get(i).getTag_array().get(0).setIsSelect(true);
                    }
                }
                firstLoad = false;
                // The flag is true only when the page just returned is the last one: pagenum 3 of
                // totalpage 3 gives true, and 2 of 3 gives false.
                loadMoreHelper.setAutoLoad(goodsData.getData().getPagenum() == goodsData.getData().getTotalpage());
            } else {
                // An empty or missing page shows the no-data prompt over root_rl and a toast, even
                // when it is a later page.
                listview.setNoDataPrompt(findViewById(R.id.root_rl));
                ToastUtil.show(this, product_null);
            }
        }
        // The refresh indicator is cleared after any result, including results that are not a
        // GoodsDataBean.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDataLoaded(List<GoodsListBean.FilterTagInfoBean> filterTags) {
        // The contents of the existing list are replaced, not the reference, so anything already
        // holding filterTags sees the new groups.
        this.filterTags.clear();
        this.filterTags.addAll(filterTags);
    }


    @Override
    public void onLoadMore() {
        if (goodsData != null && goodsData.getData() != null) {
            // pageNum is raised before the bound check. With totalpage 3 and pageNum 3, the next
            // call makes it 4 and sends no request; later calls keep raising it until a refresh
            // sets it back to 1.
            pageNum++;
            if (pageNum <= goodsData.getData().getTotalpage()) {
                requestGoods();
            }
        }
    }

    @Override
    public void reset() {
        if (filterTags != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < filterTags.size(); i++) {
                List<GoodsListBean.FilterTagBean> filterTagBeans = filterTags.get(i).getTag_array();
                for (int j = 0; j < filterTagBeans.size(); j++) {
                    if (filterTagBeans.get(j).isSelect()) {
                        // Select type 1 is single-choice: the last selected tag's tid becomes
                        // classId. Type 2 collects every selected tid, and other types are
                        // ignored.
                        switch (filterTags.get(i).getSelect_type()) {
                            case 1:
                                classId = String.valueOf(filterTagBeans.get(j).getTid());
                                break;
                            case 2:
                                sb.append(filterTagBeans.get(j).getTid() + ",");
                                break;
                        }
                    }
                }
            }
            //消除字符串末尾的","
            categoryId = sb.toString().replaceAll(",$", "");
            // categoryId now holds the type-2 tids joined by commas: tids 3 and 7 give "3,7," and
            // then "3,7". With none selected it is the empty string, not the default "0".
            refreshGoods();
            // An empty view left by an earlier no-data result is hidden so the refreshed list can
            // be seen.
            if (listview.getEmptyView() != null && listview.getEmptyView().isShown()) {
                listview.getEmptyView().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onComplete() {
        // Reloads from page 1 with the current filter values.
        refreshGoods();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back_iv:
                ActivityNavigator.returnTo(this, MainActivity.class, null);
                break;
            case R.id.title_tv:
                Bundle bundle = new Bundle();
                bundle.putString("themeOrCity", "city");
                ActivityNavigator.open(this, CountryListActivity.class, bundle);
                break;
            case R.id.filter_tv:
                // filterTags is created in initData3, so after onCreate it is not null. The popup
                // gets that same list and reports back through this activity's FilterCallback
                // methods.
                if (filterTags != null) {
                    FilterPW pw = new FilterPW(this);
                    pw.addTags(filterTags);
                    pw.setFilterListener(this);
                    pw.showAtLocation((View) findViewById(R.id.root_rl), Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.listview:
                Bundle bundle = new Bundle();
                // The item is taken from the adapter rather than from goodsData, and unlike
                // CityActivity no goods_tpmb is passed.
                bundle.putString("goods_id", "" + goodsAdapter.getItem(position).getGoods_id());
                bundle.putString("model", goodsAdapter.getItem(position).getModel());
                ActivityNavigator.open(this, ProductInfoActivity.class, bundle);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes only the first back press and returns to MainActivity, as the back icon does.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            ActivityNavigator.returnTo(this, MainActivity.class, null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
