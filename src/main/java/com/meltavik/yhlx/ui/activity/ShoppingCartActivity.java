/*
 * Shows the user's cart orders in a paged list, totals the checked ones, deletes an order after a
 * long press and confirmation, and pays for the checked ones through Alipay. onCreate binds the
 * views and then calls initViews, which builds the adapter and load-more pager. It then calls
 * initListeners, which starts the spinner and requests page 1, and finally initData3, which
 * attaches the click handlers. Every reply arrives in onResult, which branches on the result's
 * class: an order page is appended to the adapter, a pay reply starts AliPayHelper, and a delete
 * reply shows a toast. The adapter reports check changes through onTotalChanged, which stores the
 * goods codes that the subscribe button later sends.
 */
package com.meltavik.yhlx.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taltaza.board.adapter.CartSummaryCallback;
import com.taltaza.board.adapter.ShoppingCartAdapter;
import com.taltaza.board.callback2.IntCallback;
import com.taltaza.board.common.AliPayHelper;
import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.common.LoadMoreCallback;
import com.taltaza.board.common.LoadMoreHelper;
import com.taltaza.board.constant.AppConstants;
import com.taltaza.board.dao.AllDao;
import com.taltaza.board.dialog.MaterialDialogBuilder;
import com.taltaza.board.util.ActivityNavigator;
import com.taltaza.board.util.SizeFormatter;
import com.taltaza.board.util.ToastUtil;
import com.taltaza.board.util.ViewUtils;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.app.MainApplication;
import com.meltavik.yhlx.base.BaseActivity;
import com.meltavik.yhlx.bean.DataIsNullBean;
import com.meltavik.yhlx.bean.OrderBean;
import com.meltavik.yhlx.bean.OrderDataInfoBean;
import com.meltavik.yhlx.bean.SaveTravelsOrderBean;
import com.meltavik.yhlx.ui.widget.TopBarLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车
 */
public class ShoppingCartActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, CartSummaryCallback, IntCallback, LoadMoreCallback {
    /**
     * Built in initViews with this activity passed as both constructor arguments. onResult appends
     * each loaded page to it.
     */
    ShoppingCartAdapter adapter;
    /**
     * Holds the latest order-list reply. loadNextPage reads its total page count and does nothing
     * while this is still null.
     */
    private OrderBean order;
    private SaveTravelsOrderBean travelsOrder;
    private LoadMoreHelper pager;

    private View lineView;
    MaterialDialogBuilder deleteDialog;
    @Bind(R.id.top_bar_rl)
    public TopBarLayout top_bar_rl;
    @Bind(R.id.listview)
    public ListView listview;
    @Bind(R.id.progress_wheel)
    public ProgressWheel progress_wheel;
    @Bind(R.id.selector_cb)
    public CheckBox selector_cb;
    @Bind(R.id.price_tv)
    public TextView price_tv;
    @Bind(R.id.subscribe_btn)
    public Button subscribe_btn;
    @Bind(R.id.checkable_tv)
    public TextView checkable_tv;

    /**
     * Comma-joined goods codes of the checked items with confirm 2, rebuilt by onTotalChanged. The
     * subscribe button sends it as order_id. It stays empty until the adapter reports a change.
     */
    private String goodsCodes = "";
    /**
     * Page number sent as pagenum, starting at 1. Only loadNextPage advances it.
     */
    private int pageNum = 1;


    private void initLineView() {
        lineView = ViewUtils.inflate(this, R.layout.view_line);
    }

    /**
     * The DataIsNullBean reply comes back through onResult, which shows a success toast when the
     * status is 200.
     */
    void deleteOrder(String orderId, String orderType) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("order_id", orderId);
        map.put("order_tabel_type", orderType);
        map.put("token", MainApplication.getInstance().getToken());
        map.put("user_id", MainApplication.getInstance().getUserIdValue());
        AllDao.getInstance().postRequest(ApiUrls.delCarUrl, map, this, DataIsNullBean.class);
    }

    /**
     * Multiplies by the display density and truncates toward zero. For example, 3 dp at density
     * 1.5 gives 4.5, which becomes 4.
     */
    private int dpToPx(int dp) {
        return  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());

    }

    private void loadOrders() {

        // If either the user id or the token is null, no request is sent, so onResult is never
        // reached for this load.
        if (MainApplication.getInstance().getUserIdValue() != null && MainApplication.getInstance().getToken() != null) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("user_id", MainApplication.getInstance().getUserIdValue());
            map.put("token", MainApplication.getInstance().getToken());
            map.put("type", "0");
            map.put("pagenum", pageNum + "");
            AllDao.getInstance().postRequest(ApiUrls.orderListUrl, map, this, OrderBean.class);
        }
    }


    /**
     * The page number is incremented before the comparison. With totalpage 3 and pageNum 3, it
     * becomes 4, and onDataEnd is called instead of loading. pageNum stays advanced in both cases.
     */
    private void loadNextPage() {
        if (order != null) {
            pageNum++;
            if (pageNum <= order.getData().getTotalpage()) {
                loadOrders();
            } else {
                onDataEnd();
            }
        }
    }

    private void onDataEnd() {

    }

    /**
     * Ignores the total passed in and recomputes from the list, counting only items that are
     * checked and have confirm 2. For example, checked prices "10.5" and "4" with codes a and b
     * give 14.50 and "a,b". Float.valueOf throws if a price is not numeric.
     */
    @Override
    public void onTotalChanged(float total, List<OrderDataInfoBean> orderDatas) {
        StringBuilder stringBuilder = new StringBuilder();
        float price = 0;
        for (int i = 0; i < orderDatas.size(); i++) {
            OrderDataInfoBean bean = orderDatas.get(i);
            if (bean.getConfirm() == 2 && bean.isChecked()) {
                price += Float.valueOf(orderDatas.get(i).getTotal_price());
                stringBuilder.append(bean.getGoodsCodes() + ",");
            }
        }
        // The regex removes only the final comma. When no item qualifies, the builder is empty and
        // goodsCodes becomes empty.
        goodsCodes = stringBuilder.toString().replaceAll(",$","");
        price_tv.setText(Html.fromHtml("总计:" + "<font color=" + "#fe7418" + ">" + "¥" + SizeFormatter.formatTwoDecimals(price) + "</font>"));
    }

    @Override
    public void onCode(int code) {

    }

    /**
     * All three request kinds arrive under REQUEST_CODE_A, so the class of the result alone
     * decides which branch runs.
     */
    @Override
    public void onResult(int requestId, Object result) {
        super.onResult(requestId, result);
        if (requestId == AppConstants.REQUEST_CODE_A) {
            if (result instanceof OrderBean) {
                order = (OrderBean) result;
                // An order reply without data stops the spinner and returns early, which also
                // skips the onDataEnd call at the end.
                if (order.getData()==null){
                    ToastUtil.show(ShoppingCartActivity.this, emptyMessage);
                    progress_wheel.stopSpinning();
                  return;
                }
                adapter.addItems(order.getData().getOrderData());
                // Passes true only when the returned page number equals the total page count. For
                // example, page 2 of 2 gives true and page 1 of 2 gives false.
                pager.setAutoLoad(order.getData().getPagenum()==order.getData().getTotalpage());

            }
            if (result instanceof SaveTravelsOrderBean) {
                travelsOrder = (SaveTravelsOrderBean) result;
                // This early return also skips onDataEnd and stopSpinning below.
                if (travelsOrder.getData()==null){
                    ToastUtil.show(ShoppingCartActivity.this, emptyMessage);
                    return;
                }
                // Payment parameters all come from the server reply, including the signing key and
                // the callback URL. This activity, as an IntCallback, is set as the helper's
                // callback.
                new AliPayHelper(this).setCallback(this).setPayParams(travelsOrder.getData().getPartner(), travelsOrder.getData().getSeller(), travelsOrder.getData().getRsa_private(), travelsOrder.getData().getGoods_name(), travelsOrder.getData().getTotal_price(),
                        travelsOrder.getData().getPay_o_number(), travelsOrder.getData().getPay_back_url()).pay();
            }
            if (result instanceof DataIsNullBean) {
                DataIsNullBean bean = (DataIsNullBean) result;
                if (bean.getData()==null){
                    ToastUtil.show(ShoppingCartActivity.this, emptyMessage);
                   return;
                }
                // Only a status of exactly 200 counts as success. The list is not reloaded in
                // either case.
                if (bean.getStatus()==200) {
                    ToastUtil.show(this, "删除订单成功.");

                } else {
                    ToastUtil.show(this, "删除失败,请重试.");
                }
            }
        }
        onDataEnd();
        progress_wheel.stopSpinning();
    }

    /**
     * Keeps the select-all box and its label in step with the adapter. The label reads 反选 while
     * everything is checked and 全选 otherwise.
     */
    @Override
    public void onAllCheckedChanged(boolean isAllChecked) {
        selector_cb.setChecked(isAllChecked);
        if (isAllChecked) {
            checkable_tv.setText("反选");
        } else {
            checkable_tv.setText("全选");
        }
    }


    /**
     * Must run before initListeners, because the order reply handled in onResult uses adapter and
     * pager. Select-all starts checked.
     */
    @Override
    public void initViews() {
        top_bar_rl.setText("购物车");
        price_tv.setText(Html.fromHtml("总计:" + "<font color=" + "#fe7418" + ">" + "¥0.00" + "</font>"));
        selector_cb.setChecked(true);
        adapter = new ShoppingCartAdapter(this, this);
        pager = new LoadMoreHelper(this);
        // Attaching the pager to the list lets it call onLoadMore, which leads to loadNextPage.
        pager.setLoadMoreCallback(this).attachTo(listview);
        listview.setAdapter(adapter);
    }


    /**
     * The row position goes to ShoppingCartDeleteListener for the 是 button. The builder's title
     * and message are replaced with 提示 and the delete question after the first show call.
     */
    public void showDeleteDialog(final int postion) {
        deleteDialog = new MaterialDialogBuilder(context)
                .setTitle("MaterialDialog")
                .setMessage("Hello world!")
                .setPositiveButton("是", new ShoppingCartDeleteListener(this, postion))
                .setNegativeButton("否", new ShoppingCartClearListener(this));

        deleteDialog.show();
        deleteDialog.setTitle("提示");
        deleteDialog.show();
        deleteDialog.setMessage("是否立即删除该订单");
    }

    /**
     * Runs last in onCreate. Clicks on the button and checkbox go to onClick, which calls super
     * first.
     */
    @Override
    public void initData3() {
        subscribe_btn.setOnClickListener(this);
        selector_cb.setOnClickListener(this);
        listview.setOnItemLongClickListener(this);
        listview.setOnItemClickListener(this);
    }

    /**
     * Starts the spinner before the first request so that onResult can stop it. pageNum is still 1
     * here.
     */
    @Override
    public void initListeners() {
        progress_wheel.setBarColor(getResources().getColor(R.color.progress_bg));
        progress_wheel.spin();
        loadOrders();
    }

    @Override
    public void onLoadMore() {
        loadNextPage();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Unchecking also resets the shown total to zero directly, using the 合计 label instead
            // of 总计.
            case R.id.selector_cb:
                CheckBox cb = (CheckBox) v;
                adapter.selectAll(cb.isChecked());
                if (cb.isChecked()) {
                    checkable_tv.setText("反选");
                } else {
                    checkable_tv.setText("全选");
                    price_tv.setText(Html.fromHtml("合计:" + "<font color=" + "#fe7418" + ">" + "¥0.00" + "</font>"));
                }
                break;
            // Sends the goods codes stored by the last onTotalChanged as order_id. The
            // SaveTravelsOrderBean reply starts payment in onResult.
            case R.id.subscribe_btn:

                Map<String, String> map = new HashMap<String, String>();
                map.put("order_id", goodsCodes);
                map.put("user_id", MainApplication.getInstance().getUserIdValue());
                map.put("token", MainApplication.getInstance().getToken());
                AllDao.getInstance().postRequest(ApiUrls.payDisposeUrl, map, this, SaveTravelsOrderBean.class);

                break;
        }

    }

    /**
     * ButterKnife.bind must come before the init methods, because each of them uses bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        ButterKnife.bind(this);
        initLineView();
        initViews();
        initListeners();
        initData3();
    }


    /**
     * Every row opens OrderActivity. The clicked position is not passed on.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ActivityNavigator.startActivity(ShoppingCartActivity.this, OrderActivity.class);
    }

    /**
     * Returning false reports the long press as not consumed.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        showDeleteDialog(i);
        return false;
    }

}
