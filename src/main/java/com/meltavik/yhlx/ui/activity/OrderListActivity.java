/*
 * Shows the signed-in user's orders as a paged, growing list. onCreate binds the views, builds the
 * adapter and the load-more helper, starts the spinner and requests page 1, then wires item
 * clicks. Each page arrives in onResult and is appended to the adapter. Reaching the end of the
 * list calls onLoadMore, which advances pageNum and asks for the next page while it is within the
 * server's totalpage. Tapping a row opens OrderDetailActivity with that order's id and table type.
 */
package com.meltavik.yhlx.ui.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taltaza.board.adapter2.HolderAdapter;
import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.common.LoadMoreCallback;
import com.taltaza.board.common.LoadMoreHelper;
import com.taltaza.board.constant.AppConstants;
import com.taltaza.board.dao.AllDao;
import com.taltaza.board.util.ActivityNavigator;
import com.taltaza.board.util.ToastUtil;
import com.taltaza.board.util.ViewUtils;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.app.MainApplication;
import com.meltavik.yhlx.base.BaseActivity;
import com.meltavik.yhlx.bean.DataIsNullBean;
import com.meltavik.yhlx.bean.OrderBean;
import com.meltavik.yhlx.bean.OrderDataInfoBean;
import com.meltavik.yhlx.ui.widget.TopBarLayout;
import com.meltavik.yhlx.ui.widget.xlistview.XListViewListener;

import java.util.HashMap;
import java.util.Map;

public class OrderListActivity extends BaseActivity implements AdapterView.OnItemClickListener, LoadMoreCallback, XListViewListener {

    @Bind(R.id.top_bar_rl)
    public TopBarLayout top_bar_rl;
    @Bind(R.id.listview)
    public ListView listview;
    @Bind(R.id.progress_wheel)
    public ProgressWheel progress_wheel;
    private HolderAdapter<OrderDataInfoBean> orderAdapter;
    /**
     * Latest page response; loadNextPage reads its totalpage and onItemClick uses it to tell
     * whether any page has arrived.
     */
    private OrderBean orderBean;
    private View footerView;
    private LoadMoreHelper loadMoreHelper;
    /**
     * One-based page index sent as "pagenum". In the code shown it is only ever increased.
     */
    private int pageNum = 1;


    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Posts the order id, table type, token and user id to ApiUrls.delCarUrl. The reply is parsed
     * as DataIsNullBean and delivered to this activity's onResult.
     */
    private void requestOrderAction(String orderId, String orderTableType) {
        Map<String, String> localMap = new HashMap<String, String>();
        localMap.put("order_id", orderId);
        localMap.put("order_tabel_type", orderTableType);
        localMap.put("token", MainApplication.getInstance().getToken());
        localMap.put("user_id", MainApplication.getInstance().getUserIdValue());
        AllDao.getInstance().postRequest(ApiUrls.delCarUrl, localMap, this, DataIsNullBean.class);
    }


    private void initFooterView() {
        footerView = ViewUtils.inflate(OrderListActivity.this, R.layout.view_line);
    }


    /**
     * Sends nothing unless both the user id and the token are present. The page number goes out as
     * a decimal string, for example "2".
     */
    private void requestOrderPage() {
        if (MainApplication.getInstance().getUserIdValue() != null && MainApplication.getInstance().getToken() != null) {
            Map<String, String> localMap = new HashMap<String, String>();
            localMap.put("user_id", MainApplication.getInstance().getUserIdValue());
            localMap.put("token", MainApplication.getInstance().getToken());
            localMap.put("pagenum", "" + pageNum);
            AllDao.getInstance().postRequest(ApiUrls.orderListUrl, localMap, this, OrderBean.class);
        }
    }

    /**
     * Increments before checking. With totalpage 3 and pageNum 3, pageNum becomes 4, which fails 4
     * <= 3, so no request is sent. Needs orderBean to have been set by an earlier response.
     */
    private void loadNextPage() {
        pageNum++;
        if (pageNum <= orderBean.getData().getTotalpage()) {
            requestOrderPage();
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onResult(int i, Object reutrnObj) {
        super.onResult(i, reutrnObj);
        // Only code REQUEST_CODE_A with an OrderBean is handled; any other result just stops the
        // spinner below.
        if (i == AppConstants.REQUEST_CODE_A && reutrnObj instanceof OrderBean) {
            orderBean = (OrderBean) reutrnObj;
            if (orderBean.getData() == null) {
                ToastUtil.show(OrderListActivity.this, emptyMessage);
                progress_wheel.stopSpinning();
                return;
            }
            // Non-empty pages are appended rather than replacing the list, so rows build up in the
            // order the pages arrive.
            if (orderBean.getData().getOrderData() != null && orderBean.getData().getOrderData().size() > 0) {
                orderAdapter.addAll(orderBean.getData().getOrderData());
                loadMoreHelper.setAutoLoad(orderBean.getData().getPagenum() == orderBean.getData().getTotalpage());
            } else {
                ToastUtil.show(OrderListActivity.this, "订单列表暂无数据");
            }

        }
        // The null-data return above stops the spinner itself before leaving.
        progress_wheel.stopSpinning();
    }

    @Override
    public void initViews() {
        top_bar_rl.setText("订单列表");
        // The adapter has to exist before initListeners sends the first request, because onResult
        // adds each page's rows to it.
        orderAdapter = new OrderListAdapter(OrderListActivity.this, OrderListActivity.this, R.layout.layout_order_item);
        loadMoreHelper = new LoadMoreHelper(OrderListActivity.this);
        // Registers this activity as the callback, so reaching the end of the list calls
        // onLoadMore.
        loadMoreHelper.setLoadMoreCallback(this).attachTo(listview);
        listview.setAdapter(orderAdapter);

    }

    @Override
    public void initData3() {
        // The activity handles row taps itself in onItemClick.
        listview.setOnItemClickListener(OrderListActivity.this);
    }

    @Override
    public void initListeners() {
        progress_wheel.setBarColor(getResources().getColor(R.color.progress_bg));
        progress_wheel.spin();
        // Requests page 1, since pageNum still has its starting value here.
        requestOrderPage();

    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    /**
     * The order matters. Binding fills the view fields that initViews uses, and initViews creates
     * the adapter and helper before initListeners sends a request whose reply needs them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(OrderListActivity.this);
        initFooterView();
        initViews();
        initListeners();
        initData3();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A non-null orderBean means at least one page response has arrived. The tapped position
        // is used directly as the adapter index.
        if (orderBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", String.valueOf(orderAdapter.getItem(position).getId()));
            bundle.putString("order_table_type", String.valueOf(orderAdapter.getItem(position).getOrder_tabel_type()));
            ActivityNavigator.startActivityWithBundle(OrderListActivity.this, OrderDetailActivity.class, bundle);
        }
    }


}
