/*
 * Shows the details of one travel or visa order and lets the user pay for it or go on to enter
 * traveller information. onCreate reads order_id and order_table_type from the intent, binds the
 * views and posts an ORDER_DETAIL request whose reply class depends on the table type. onResult
 * passes that reply to handleOrderData, which turns it into label/value rows for the list and sets
 * both buttons from the pay status. Pressing pay in state "0" posts PAY_ORDER, and a reply with
 * status 200 starts AliPayHelper with this activity as its callback. onCode then shows a toast and
 * reloads the details.
 */
package com.meltavik.yhlx.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.taltaza.board.adapter2.OrderDetailAdapter;
import com.taltaza.board.callback2.IntCallback;
import com.taltaza.board.constant.Constants;
import com.taltaza.board.dao.AllDao;
import com.taltaza.board.handler.NetWorkDataStatusHandler;
import com.taltaza.board.common.AliPayHelper;
import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.util.ActivityNavigator;
import com.taltaza.board.util.DateUtils;
import com.taltaza.board.util.ToastUtil;
import com.taltaza.board.util.TwoTuple;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.app.MainApplication;
import com.meltavik.yhlx.base.BaseActivity;
import com.meltavik.yhlx.base.BaseBean;
import com.meltavik.yhlx.base.BaseListView;
import com.meltavik.yhlx.bean.OrderDetailItemInfoBean;
import com.meltavik.yhlx.bean.PeopleTypeBean;
import com.meltavik.yhlx.bean.SaveTravelsOrderBean;
import com.meltavik.yhlx.bean.TravelOrderDataBean;
import com.meltavik.yhlx.bean.TravelOrderDetailBean;
import com.meltavik.yhlx.bean.VisaOrderDataBean;
import com.meltavik.yhlx.bean.VisaOrderDetailBean;
import com.meltavik.yhlx.ui.widget.TopBarLayout;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;
import com.meltavik.yhlx.utils.log.debug.UiMessenger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailActivity extends BaseActivity implements IntCallback {
    @Bind(R.id.orderDetailTopBar)
    TopBarLayout orderDetailTopBar;
    @Bind(R.id.orderDetailListView)
    BaseListView orderDetailListView;
    @Bind(R.id.orderDetailPayBtn)
    Button orderDetailPayBtn;
    @Bind(R.id.orderDetailPerfectInfoBtn)
    Button orderDetailPerfectInfoBtn;

    @BindString(R.string.order_pay_detail)
    String order_pay_detail;
    @BindString(R.string.order_pay_right_now)
    String pay_right_now;
    @BindString(R.string.order_perfect_user_info)
    String perfect_user_info;
    @BindString(R.string.order_num)
    String order_num;
    @BindString(R.string.product_name)
    String product_name;
    @BindString(R.string.order_time)
    String order_time;
    @BindString(R.string.district)
    String district;
    @BindString(R.string.quantity)
    String quantity;
    @BindString(R.string.embassy_charge)
    String embassy_charge;
    @BindString(R.string.insure_charge)
    String insure_charge;
    @BindString(R.string.insure_people_num)
    String insure_people_num;
    @BindString(R.string.insure_name)
    String insure_name;
    @BindString(R.string.whether_need_interview)
    String whether_need_interview;
    @BindString(R.string.remark)
    String remark;
    @BindString(R.string.total_amount)
    String total_amount;

    @BindString(R.string.need)
    String need;
    @BindString(R.string.no_need)
    String no_need;

    @BindString(R.string.again_confirm)
    String again_confirm;
    @BindString(R.string.total_people_num)
    String total_people_num;
    @BindString(R.string.purchase_people_num)
    String purchase_people_num;
    @BindString(R.string.pay_status)
    String pay_status;
    @BindString(R.string.combo_name)
    String combo_name;
    @BindString(R.string.now_pay)
    String now_pay;
    @BindString(R.string.wait_pay)
    String wait_pay;
    @BindString(R.string.pay_succ)
    String pay_succ;

    @BindString(R.string.apply_refund)
    String apply_refund;
    @BindString(R.string.refund_succ)
    String refund_succ;
    @BindString(R.string.provider_confirm_fail)
    String provider_confirm_fail;

    @BindString(R.string.adult)
    String adult;
    @BindString(R.string.child)
    String child;
    @BindString(R.string.baby)
    String baby;

    @BindString(R.string.pay_fail)
    String pay_fail;
    @BindString(R.string.wait_again_confirm)
    String wait_again_confirm;
    @BindString(R.string.again_confirm_succ)
    String again_confirm_succ;

    /**
     * "1" selects travel handling and "2" selects visa handling throughout the class. The value is
     * read once from the intent extras and is null when no extras were passed.
     */
    private String orderTableType;
    private String orderId;
    /**
     * Holds the last pay status code recorded by updatePayButton. It stays null until a detail
     * reply carrying "0", "1", "5" or "6" arrives, and onPayButtonClick switches on it.
     */
    private String payState = null;
    /**
     * Holds getPay_fs from the last detail reply, which requestPayment sends as pay_type.
     * confirmState is filled only for travel orders and is cleared for visa orders.
     */
    private String payMethod = null;
    private String confirmState = null;

    private static final String TAG = "activity.OrderDetailActivity";
    private static final boolean LOG_ENABLED = true;
    private static final boolean DEBUG_ENABLED = true;
    private static final Logger logger = LogTool.getLogger();
    private UiMessenger helper;

    /**
     * Turns a travel order into list rows keyed by localized labels. It returns the raw pay_type
     * code alongside the rows, and handleOrderData uses that code to set the buttons.
     */
    private TwoTuple<String, List<OrderDetailItemInfoBean>> buildTravelItems(TravelOrderDetailBean travelOrderDetailBean) {
        List<OrderDetailItemInfoBean> detailItemInfoBeanList = new ArrayList<OrderDetailItemInfoBean>();
        String pay_type = travelOrderDetailBean.getPay_type();

        // A LinkedHashMap keeps insertion order, so the rows appear in the order of these puts.
        // Because the keys are resolved label texts, two labels with identical text would collapse
        // into one row.
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put(order_num, travelOrderDetailBean.getOr_number());
        map.put(product_name, travelOrderDetailBean.getMdtitle());
        map.put(order_time, DateUtils.formatUnixTime(travelOrderDetailBean.getAddtime()));
        map.put(again_confirm, getConfirmText(travelOrderDetailBean.getT_pconfirm()));
        map.put(total_people_num, travelOrderDetailBean.getPe_number());
        map.put(purchase_people_num, buildPeopleSummary(travelOrderDetailBean.getUsernum()));
        // The pay-status row joins the status label with a fixed customer-service line and the
        // order's telephone number.
        String string = getPayStatusText(travelOrderDetailBean.getPay_type()) + "\n有问题请联系客服"+travelOrderDetailBean.getTelphone();
        map.put(pay_status, string);
        map.put(combo_name, travelOrderDetailBean.getPpa_name());
        map.put(total_amount, travelOrderDetailBean.getTotal_price());

        for (Map.Entry<String, String> stringStringEntry : map.entrySet()) {
            // Null or empty values are skipped, so a missing field drops its row instead of
            // showing a blank one. For example, a null result from buildPeopleSummary removes the
            // purchase-people row.
            if (stringStringEntry.getValue() == null || stringStringEntry.getValue().equals("")) {
                continue;
            }
            OrderDetailItemInfoBean orderDetailItemInfoBean = new OrderDetailItemInfoBean(stringStringEntry.getKey(), stringStringEntry.getValue());
            detailItemInfoBeanList.add(orderDetailItemInfoBean);
        }
        // These side effects must happen before handleOrderData calls updatePayButton. That method
        // reads confirmState, and requestPayment later reads payMethod.
        payMethod = travelOrderDetailBean.getPay_fs();
        confirmState = travelOrderDetailBean.getT_pconfirm();
        return new TwoTuple<String, List<OrderDetailItemInfoBean>>(pay_type, detailItemInfoBeanList);
    }

    /**
     * Builds the visa rows the same way as the travel rows, adding district, charge, insurance,
     * interview and remark rows.
     */
    private TwoTuple<String, List<OrderDetailItemInfoBean>> buildVisaItems(VisaOrderDetailBean visaOrderDetailBean) {
        List<OrderDetailItemInfoBean> detailItemInfoBeanList = new ArrayList<OrderDetailItemInfoBean>();
        String pay_status = visaOrderDetailBean.getPay_status();

        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put(order_num, visaOrderDetailBean.getOrder_sn());
        map.put(product_name, visaOrderDetailBean.getVisa_name());
        map.put(order_time, DateUtils.formatUnixTime(visaOrderDetailBean.getAddtime()));
        map.put(district, visaOrderDetailBean.getDistrict_name());
        map.put(quantity, visaOrderDetailBean.getNumber());
        map.put(embassy_charge, visaOrderDetailBean.getEmb_aumount());
        map.put(insure_charge, visaOrderDetailBean.getPremium());
        map.put(insure_people_num, visaOrderDetailBean.getPremium_num());
        map.put(insure_name, visaOrderDetailBean.getPremiun_name());
        String string = getPayStatusText(visaOrderDetailBean.getPay_status()) + "\n有问题请联系客服"+visaOrderDetailBean.getTelphone();
        map.put(this.pay_status, string);
        // Interview "0" maps to no_need and "1" maps to need. Any other value adds no interview
        // row.
        if (visaOrderDetailBean.getInterview().equals("0")) {
            map.put(whether_need_interview, no_need);
        } else if (visaOrderDetailBean.getInterview().equals("1")) {
            map.put(whether_need_interview, need);
        }
        map.put(remark, visaOrderDetailBean.getRemark());
        map.put(total_amount, visaOrderDetailBean.getAumount());

        for (Map.Entry<String, String> stringStringEntry : map.entrySet()) {
            logger.verbose(DEBUG_ENABLED, TAG, "visa entry=" + stringStringEntry);
            if (stringStringEntry.getValue() == null || stringStringEntry.getValue().equals("")) {
                continue;
            }
            OrderDetailItemInfoBean orderDetailItemInfoBean = new OrderDetailItemInfoBean(stringStringEntry.getKey(), stringStringEntry.getValue());
            detailItemInfoBeanList.add(orderDetailItemInfoBean);
        }
        payMethod = visaOrderDetailBean.getPay_fs();
        // Clearing confirmState means the travel-only confirm check in updatePayButton never hides
        // the pay button for a visa order. It also stops a stale value from an earlier travel
        // reply being reused.
        confirmState = null;
        return new TwoTuple<String, List<OrderDetailItemInfoBean>>(pay_status, detailItemInfoBeanList);
    }

    /**
     * Builds a summary such as adult "2", child "0", baby "1" into adult+"2," then baby+"1,". The
     * trailing comma is removed, giving <adult>2,<baby>1. Zero counts are left out, and if all
     * three counts are zero it returns null, which drops the row. Each count goes through
     * Integer.parseInt, so a non-numeric count throws NumberFormatException.
     */
    private String buildPeopleSummary(PeopleTypeBean peopleTypeInfo) {
        StringBuilder stringBuilder = new StringBuilder();

        if (Integer.parseInt(peopleTypeInfo.getAdult()) != 0) {
            stringBuilder.append(adult + peopleTypeInfo.getAdult() + ",");
        }
        if (Integer.parseInt(peopleTypeInfo.getChild()) != 0) {
            stringBuilder.append(child + peopleTypeInfo.getChild() + ",");
        }

        if (Integer.parseInt(peopleTypeInfo.getBaby()) != 0) {
            stringBuilder.append(baby + peopleTypeInfo.getBaby() + ",");
        }
        if (stringBuilder.length() == 0) {
            return null;
        } else {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            return stringBuilder.toString();
        }

    }

    /**
     * Maps pay codes "0", "1", "5" and "6" to the wait-pay, paid, refund-applied and refunded
     * texts. A null code or any other value yields null.
     */
    private String getPayStatusText(String pay_status) {
        String payStatusText = null;
        if (pay_status != null) {
            switch (pay_status) {
                case "0":
                    payStatusText = wait_pay;
                    break;
                case "1":
                    payStatusText = pay_succ;
                    break;
                case "5":
                    payStatusText = apply_refund;
                    break;
                case "6":
                    payStatusText = refund_succ;
                    break;
            }
        }
        return payStatusText;
    }

    /**
     * If the intent has no extras, orderId and orderTableType both stay null.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderId = extras.getString("order_id");
            orderTableType = extras.getString("order_table_type");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_visa_order_detail);

        // Binding must come before initViews, because the view and string fields are null until
        // ButterKnife fills them. readIntentExtras must run before initListeners, because
        // requestOrderDetail reads orderId and orderTableType.
        ButterKnife.bind(this);
        readIntentExtras();
        initViews();
        initData3();
        initListeners();
    }

    @Override
    public void initViews() {
        orderDetailTopBar.setText(order_pay_detail);
        orderDetailPerfectInfoBtn.setText(perfect_user_info);
        orderDetailListView.setNoDataPrompt(findViewById(R.id.orderDetailRL));
    }

    @Override
    public void initData3() {
        // Both buttons route to this activity's onClick, which tells them apart by view id.
        orderDetailPayBtn.setOnClickListener(this);
        orderDetailPerfectInfoBtn.setOnClickListener(this);
    }

    @Override
    public void initListeners() {
        // The UI logger is set up first, and then the first detail request is sent. Everything the
        // screen shows waits for that reply in onResult.
        helper = LogTool.getUiLogger(context);
        requestOrderDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.orderDetailPayBtn:
                onPayButtonClick(v);
                break;
            case R.id.orderDetailPerfectInfoBtn:
                onPerfectInfoClick();
                break;
        }
    }

    /**
     * Only state "0" starts a payment. The other listed states are accepted and do nothing.
     */
    private void onPayButtonClick(View v) {
        switch (payState) {
            case "0":
                requestPayment();
                break;
            case "1":
                break;
            case "5":
                break;
            case "6":
                break;
        }
    }

    private void handleOrderData(BaseBean result) {
        TwoTuple<String, List<OrderDetailItemInfoBean>> orderInfo = null;
        // Nothing changes unless the reply status equals Constants.DEFAULT_ITEMS. A reply with
        // null data returns early and leaves the previous rows and button states in place.
        if (result.getStatus() == Constants.DEFAULT_ITEMS) {
            if (result instanceof TravelOrderDataBean) {
                if (((TravelOrderDataBean) result).getData() == null) {
                    return;
                }
                orderInfo = buildTravelItems(((TravelOrderDataBean) result).getData());
            }
            if (result instanceof VisaOrderDataBean) {
                if (((VisaOrderDataBean) result).getData() == null) {
                    return;
                }
                orderInfo = buildVisaItems(((VisaOrderDataBean) result).getData());
            }

            // A new adapter is built for each reply, so a reload after payment replaces every
            // earlier row.
            OrderDetailAdapter orderDetailAdapter = new OrderDetailAdapter(this, orderInfo.second);
            orderDetailListView.setAdapter(orderDetailAdapter);
            orderDetailAdapter.notifyDataSetChanged();
            // updatePayButton records payState and returns it, and that value then drives the
            // visibility of the perfect-info button.
            updatePerfectInfoButton(updatePayButton(orderInfo.first));
        }
    }

    /**
     * Codes "0" and "2" both show no_need, "1" shows need, "3" shows the provider-confirm-failed
     * text and "4" shows the reconfirmed text. Any other value yields null, which drops the
     * again_confirm row.
     */
    private String getConfirmText(String t_pconfirm) {
        String confirmStateText = null;
        if (t_pconfirm != null) {
            switch (t_pconfirm) {
                case "0":
                    confirmStateText = no_need;
                    break;
                case "1":
                    confirmStateText = need;
                    break;
                case "2":
                    confirmStateText = no_need;
                    break;
                case "3":
                    confirmStateText = provider_confirm_fail;
                    break;
                case "4":
                    confirmStateText = again_confirm_succ;
                    break;
            }
        }
        return confirmStateText;
    }

    /**
     * Code "0" shows the pay button labelled now_pay, and "1" hides it. Codes "5" and "6" only
     * record the state and leave visibility as it was. Any other code leaves payState unchanged.
     */
    private String updatePayButton(String pay_status) {
        switch (pay_status) {
            case "0":
                payState = "0";
                orderDetailPayBtn.setVisibility(View.VISIBLE);
                orderDetailPayBtn.setText(now_pay);
                break;
            case "1":
                orderDetailPayBtn.setVisibility(View.GONE);
                orderDetailPayBtn.setText(pay_succ);
                payState = "1";
                break;
            case "5":
                payState = "5";
                break;
            case "6":
                payState = "6";
                break;
        }
        // For travel orders whose confirm state is "1" or "3", the pay button is hidden whatever
        // the pay status. The constant-first equals calls handle a null confirmState.
        if (orderTableType.equals("1") && ("1".equals(confirmState) || "3".equals(confirmState))) {
            orderDetailPayBtn.setVisibility(View.GONE);
        }
        return payState;
    }

    /**
     * Code "0" uses INVISIBLE, so the button keeps its layout space while hidden. Code "1" shows
     * it, "5" only enables it and "6" leaves it untouched.
     */
    private void updatePerfectInfoButton(String payStatus) {
        switch (payStatus) {
            case "0":
                orderDetailPerfectInfoBtn.setVisibility(View.INVISIBLE);
                break;
            case "1":
                orderDetailPerfectInfoBtn.setVisibility(View.VISIBLE);
                break;
            case "5":
                orderDetailPerfectInfoBtn.setEnabled(true);
                break;
            case "6":
                break;
        }
    }

    private void requestPayment() {
        Map<String, String> map = new HashMap<String, String>();
        // The server order id joins the table type and the id. For example, type "1" and id "42"
        // give "1_42".
        map.put("order_id", String.format("%s_%s", orderTableType, orderId));
        // When no pay method was recorded, an empty pay_type is sent, so the key is always
        // present.
        if (payMethod != null) {
            map.put("pay_type", payMethod);
        } else {
            map.put("pay_type", "");
        }
        map.put("user_id", MainApplication.getInstance().getUserIdValue());
        map.put("token", MainApplication.getInstance().getToken());
        logger.verbose(DEBUG_ENABLED, TAG, "payMoney() -> map = " + map);
        // The reply arrives in onResult as a SaveTravelsOrderBean, which is how onResult tells it
        // apart from detail replies.
        AllDao.getInstance().postRequest(ApiUrls.PAY_ORDER, map, this, SaveTravelsOrderBean.class);
    }

    private void onPerfectInfoClick() {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        logger.verbose(DEBUG_ENABLED, TAG, "perfectInfoBtnOnClick() -> order_id = " + orderId);
        // Table type "2" opens the visa info screen and "1" opens the people editor, each with the
        // same order_id bundle. Any other type does nothing.
        if (orderTableType.equals("2")) {
            ActivityNavigator.startWithBundle(this, VisaPerfectInfoActivity.class, bundle);
        } else if (orderTableType.equals("1")) {
            ActivityNavigator.startWithBundle(this, PeopleInfoEditorActivity.class, bundle);
        }
    }

    private void requestOrderDetail() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("order_id", orderId);
        map.put("order_table_type", orderTableType);
        map.put("token", MainApplication.getInstance().getToken());
        map.put("user_id", MainApplication.getInstance().getUserIdValue());
        // Only types "1" and "2" send a request. The reply class chosen here is what lets onResult
        // and handleOrderData pick the travel or visa path.
        if (orderTableType.equals("1")) {
            AllDao.getInstance().postRequest(ApiUrls.ORDER_DETAIL, map, this, TravelOrderDataBean.class);
        } else if (orderTableType.equals("2")) {
            AllDao.getInstance().postRequest(ApiUrls.ORDER_DETAIL, map, this, VisaOrderDataBean.class);
        }
    }

    @Override
    public void onCode(int code) {
        // Code 0x107 shows the paid toast and 0x108 shows the failed toast. Every code, these two
        // or any other, then reloads the details so the buttons reflect the server's new status.
        if (code == 0x107) {
            ToastUtil.show(context, pay_succ);
        }else if (code == 0x108) {
            ToastUtil.show(context, pay_fail);
        }
        requestOrderDetail();
    }

    @Override
    public void onResult(int key, Object obj) {
        super.onResult(key, obj);
        // Only key 256 goes on to parse the reply. Any other key is passed to
        // NetWorkDataStatusHandler to show a request error.
        if (key != 256) {
            NetWorkDataStatusHandler.showRequestError(context, key);
        } else {//获取到服务器返回结果后的处理
            if (obj instanceof TravelOrderDataBean || obj instanceof VisaOrderDataBean) {
                handleOrderData((BaseBean) obj);
            }
            if (obj instanceof SaveTravelsOrderBean) {
                SaveTravelsOrderBean saveTravelsOrderBean = (SaveTravelsOrderBean) obj;
                logger.verbose(DEBUG_ENABLED, TAG, "getResult() -> saveTravelsOrderBean = " + saveTravelsOrderBean);
                // A payment reply with status 200 supplies the partner, seller, key, goods name,
                // price, payment number and return URL that AliPayHelper needs. Any other status
                // is ignored without feedback.
                if (saveTravelsOrderBean.getStatus() == 200) {
                    new AliPayHelper(this).setCallback(this).setPayParams(saveTravelsOrderBean.getData().getPartner(),
                            saveTravelsOrderBean.getData().getSeller(),
                            saveTravelsOrderBean.getData().getRsa_private(),
                            saveTravelsOrderBean.getData().getGoods_name(),
                            saveTravelsOrderBean.getData().getTotal_price(),
                            saveTravelsOrderBean.getData().getPay_o_number(),
                            saveTravelsOrderBean.getData().getPay_back_url())
                            .pay();
                }
            }
        }
    }
}
