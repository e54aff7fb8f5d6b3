/*
 * Lets the user pick a package option, a departure date and counts of adults, children, babies and
 * rooms, shows the running total price, and submits a travel order. onCreate reads the intent
 * extras, sets up the views, posts the calendar-price request, builds the option buttons and wires
 * listeners, in that order. Server replies come back through onResult: a CalendarBean fills the
 * calendar, and a SaveTravelsOrderBean stores the order id and then branches on payConfirm.
 * Counter changes arrive in onItemClick and update per-category subtotals, and the subscribe
 * button validates them before ordering. When no login token is present, the order is posted later
 * from onResume.
 */
package com.meltavik.yhlx.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taltaza.board.callback2.IntCallback;
import com.taltaza.board.common.AliPayHelper;
import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.constant.AppConstants;
import com.taltaza.board.dao.AllDao;
import com.taltaza.board.dialog.MaterialDialogBuilder;
import com.taltaza.board.util.ActivityNavigator;
import com.taltaza.board.util.ClickThrottle;
import com.taltaza.board.util.DensityUtils;
import com.taltaza.board.util.SizeFormatter;
import com.taltaza.board.util.ToastUtil;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.app.MainApplication;
import com.meltavik.yhlx.base.BaseActivity;
import com.meltavik.yhlx.bean.CalendarBean;
import com.meltavik.yhlx.bean.CalendarDataBean;
import com.meltavik.yhlx.bean.GoodsDetailBean;
import com.meltavik.yhlx.bean.SaveTravelsOrderBean;
import com.meltavik.yhlx.helper.calendar.CalendarCard;
import com.meltavik.yhlx.ui.widget.ActionCallback;
import com.meltavik.yhlx.ui.widget.AddAndSubLayout;
import com.meltavik.yhlx.ui.widget.CheckableButton;
import com.meltavik.yhlx.ui.widget.FlowLayout;
import com.meltavik.yhlx.ui.widget.OnViewItemClickListener;
import com.meltavik.yhlx.ui.widget.PayPW;
import com.meltavik.yhlx.ui.widget.TopBarLayout;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity passes itself as the listener to the counters, the pay popup and the pay helper, so
 * their events come back through the three interfaces it implements.
 */
public class DateChooiseActivity extends BaseActivity implements IntCallback, OnViewItemClickListener, ActionCallback {

    private static final String TAG = "ui.activity.DateChooiseActivity";
    private static final Logger logger = LogTool.getLogger();
    /**
     * Sentinel meaning no order has been saved yet; openOrderDetail does nothing while orderId
     * still holds it.
     */
    private static int NO_ORDER_ID = -1;

    @Bind(R.id.check_set_vg)            public FlowLayout                       check_set_vg;
    @Bind(R.id.date_cc)                 public CalendarCard                     date_cc;
    @Bind(R.id.price_tv)                public TextView                         price_tv;
    @Bind(R.id.subscribe_btn)           public Button                           subscribe_btn;
    @Bind(R.id.child_adl)               public AddAndSubLayout                  child_adl;
    @Bind(R.id.adult_adl)               public AddAndSubLayout                  adult_adl;
    @Bind(R.id.baby_adl)                public AddAndSubLayout                  baby_adl;
    @Bind(R.id.room_adl)                public AddAndSubLayout                  room_adl;
    @Bind(R.id.top_bar_rl)              public TopBarLayout                     top_bar_rl;
                                        /**
                                         * Holds the most recently built dialog; each show method
                                         * replaces it.
                                         */
                                        MaterialDialogBuilder                   materialDialog;

    GoodsDetailBean                     goodsDetailBean;
    private CalendarBean                calendarBean;
    CalendarDataBean                    calendarDataBean;
    private SaveTravelsOrderBean        saveTravelsOrderBean;
    /**
     * These four hold subtotals, not unit prices: a unit price times a count. For example, an
     * adult price of 200 with 3 adults gives 600. updateTotalPrice and onClick both add them up.
     */
    float                               adultPrice          = 0f;
    float                               childPrice          = 0f;
    float                               babyPrice           = 0f;
    float                               roomPrice           = 0f;
    /**
     * Used as an index into both the goods_price list and the calendar data list.
     */
    int                                 selectedPosition    = 0;
    String                              setoutTime          = "";
    /**
     * setmealSelected starts true to match the first option button, which is checked at start.
     * dateSelected starts false, so no total is shown and ordering is refused until it becomes
     * true.
     */
    boolean                             setmealSelected     = true;
    boolean                             dateSelected        = false;

    private String                      model;
    private String                      goodsId;
    String                              setmealId;
    private int                         payConfirm;
    /**
     * Holds adults, children and babies only, with rooms excluded. onClick compares it against
     * minimumCount.
     */
    private int                         personCount         = 0;
    int                                 minimumCount        = 0;
    int                                 extraCount          = 0;
    private int                         orderId             = NO_ORDER_ID;
    /**
     * Set when the login screen is opened for lack of a token. onResume then posts the order once
     * a token exists.
     */
    private boolean                     resumeSaveOrder     = false;

    List<CheckableButton>               priceButtons        = new ArrayList<>(); //价格按钮列表
    private int                         adultCount          = 0;
    private int                         childCount          = 0;
    private int                         babyCount           = 0;
    private int                         roomCount           = 0;

    /**
      *
      * init checkable price item
      * @param vg
      */
    private void initPriceButtons(FlowLayout vg) {
        // Adds one button per goods_price entry. Each button's listener gets its index i, so a
        // click can tell which entry was chosen.
        for (int i = 0; i < goodsDetailBean.getData().getGoods_price().size(); i++) {
            CheckableButton btn = new CheckableButton(this);
            // 最小高度，按钮随套餐名和内边距长高
            btn.setMinHeight(DensityUtils.dp2px(this, 15.0F));
            btn.setTextSize(14);
            btn.setTextColor(getResources().getColor(R.color.city_item_text_color));
            btn.setBackgroundResource(R.drawable.checkable_background);
            btn.setText(goodsDetailBean.getData().getGoods_price().get(i).getPpa_name());
            btn.setOnClickListener(new DateChooiseItemClickListener(this, i));
            priceButtons.add(btn);
            vg.addView(btn);
        }
        // Requires goodsDetailBean and at least one price entry; with an empty list, get(0)
        // throws.
        priceButtons.get(0).setChecked(true);
    }

    /**
     * getExtras() must be non-null. payConfirm selects the flow used later: 1 confirms with a
     * dialog after saving, and 2 goes through the pay popup and then the pay helper.
     */
    private void loadIntentExtras() {
        model = getIntent().getExtras().getString("model");
        goodsId = getIntent().getExtras().getString("goods_id");
        setmealId = getIntent().getExtras().getString("setmeal_id");
        payConfirm = getIntent().getExtras().getInt("pay_confirm");
        goodsDetailBean = (GoodsDetailBean) getIntent().getSerializableExtra("data");
        // minimumCount is read only when the bean is present; otherwise it stays 0 and any person
        // count passes the minimum check.
        if(goodsDetailBean != null) {
            minimumCount = goodsDetailBean.getData().getGoods_price().get(selectedPosition).getPpa_minmun();
        }
    }

    private void initPriceView() {
        initPriceButtons(check_set_vg);
    }


    /**
     * Shows each age counter only when its unit price is positive; a child_price of 0, for
     * example, hides the child counter. The entry used is the one at selectedPosition, and the
     * room counter is left as initViews set it.
     */
    private void updateAgeLayoutVisibility() {
        if (calendarBean.getData().get(selectedPosition).getPrice() > 0) {
            adult_adl.setVisibility(View.VISIBLE);
        } else {
            adult_adl.setVisibility(View.GONE);
        }
        if (calendarBean.getData().get(selectedPosition).getChild_price() > 0) {
            child_adl.setVisibility(View.VISIBLE);
        } else {
            child_adl.setVisibility(View.GONE);
        }
        if (calendarBean.getData().get(selectedPosition).getBaby_price() > 0) {
            baby_adl.setVisibility(View.VISIBLE);
        } else {
            baby_adl.setVisibility(View.GONE);
        }
    }

    /**
     * Without a token, this sets resumeSaveOrder and opens LoginActivity, so the order is posted
     * from onResume after login. With a token, it posts at once.
     */
    private void reserveProduct2() {
        if (MainApplication.getInstance().getToken() == null) {
            resumeSaveOrder = true;
            logger.verbose(TAG, "startActivity");
            ActivityNavigator.startActivity(this, LoginActivity.class);
        } else {
            logger.verbose(TAG, "reserveProduct() -> postServerForOrder()");
            postServerForOrder2();
        }
    }

    /**
      * post the order to the server
      */
    private void postServerForOrder2() {
        // Counts come from the counter widgets themselves rather than the count fields. The reply
        // reaches onResult as a SaveTravelsOrderBean. Any exception is caught and printed, so
        // nothing is posted and the user sees no message.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("user_id",      MainApplication.getInstance().getUserIdValue());
            map.put("token",        MainApplication.getInstance().getToken());
            map.put("goods_id",     goodsId);
            map.put("setmeal_id",   setmealId);
            map.put("model",        model);
            map.put("adult_num",    adult_adl.getCount() + "");
            map.put("child_num",    child_adl.getCount() + "");
            map.put("baby_num",     baby_adl.getCount() + "");
            map.put("room_num",     room_adl.getCount() + "");
            map.put("setout_time",  setoutTime);
            logger.verbose(TAG, "postServerForOrder() -> map =" + map);
            AllDao.getInstance().postRequest(ApiUrls.saveTravelsOrderUrl, map, this, SaveTravelsOrderBean.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * calculate the price
     */
    private void updateTotalPrice() {
        // Example: subtotals 600 + 150 + 0 + 0 give 750, shown after the yuan sign.
        float totalPrice = adultPrice + childPrice + babyPrice + roomPrice;
        price_tv.setText("￥" + SizeFormatter.formatTwoDecimals(totalPrice));
    }



    /**
     * show pay confirm dialog
     */
    private void showSecondConfirmDialog2() {
        logger.verbose(TAG, "showSecondConfirmDialog() start");
        // The dialog is shown with its initial title and message, and then both are replaced. The
        // positive button's listener receives this activity.
        materialDialog = new MaterialDialogBuilder(context).setTitle("MaterialDialog")
                .setMessage("Hello world!")
                .setPositiveButton("确定", new DateChooiseDoneClickListener(this));
        materialDialog.show();
        materialDialog.setTitle("提示");
        materialDialog.show();
        materialDialog.setMessage("该产品需供应商二次确认后才能付款");
        logger.verbose(TAG, "showSecondConfirmDialog() end");
    }


    /**
     * show login dialog
     */
    private void showLoginDialog() {

        // Same pattern as the confirmation dialog, but with a confirm listener and a cancel
        // listener.
        materialDialog = new MaterialDialogBuilder(context).setTitle("MaterialDialog")
                .setMessage("Hello world!")
                .setPositiveButton("确定", new DateChooiseLoginClickListener(this))
                .setNegativeButton("取消", new DateChooiseDialogClickListener(this));
        materialDialog.show();
        materialDialog.setTitle("提示");
        materialDialog.show();
        materialDialog.setMessage("您尚未登录,请登录后操作");
    }

    final void openOrderDetail() {
        // Opens the order detail only after a save reply has supplied an id. It passes the id as a
        // string together with table type "1".
        if (orderId != NO_ORDER_ID) {
            Bundle b = new Bundle();
            b.putString("order_id", String.valueOf(orderId));
            b.putString("order_table_type", "1");
            ActivityNavigator.startActivityWithBundle(this, OrderDetailActivity.class, b);
        }
    }

    @Override
    public void onAction() {
        reserveProduct2();
    }

    @Override
    public void onCode(int requestCode) {
        // Codes 263 and 264 close this screen. Every code, the default included, then falls
        // through to openOrderDetail, so the detail screen still opens once an order id exists.
        switch (requestCode) {
            case 263:
                finish();
                break;
            case 264:
                finish();
                break;
            default:
                break;
        }
        openOrderDetail();
    }

    @Override
    public void onResult(int requestCode, Object object) {
        super.onResult(requestCode, object);
        //get booking date
        if(requestCode == AppConstants.REQUEST_CODE_A && object instanceof CalendarBean ){
            calendarBean = (CalendarBean)object;
            if(calendarBean.getData() == null){
                ToastUtil.show(this, "暂无出行日期");
                return;
            }
            date_cc.setListData(calendarBean.getData());
            updateAgeLayoutVisibility();
        }
        // Checked regardless of requestCode, so an order reply is handled under any code.
        if(object instanceof SaveTravelsOrderBean){
            saveTravelsOrderBean = (SaveTravelsOrderBean) object;
            logger.verbose(TAG, "getResult() -> saveTravelsOrderBean = " + saveTravelsOrderBean);
            if(saveTravelsOrderBean.getData() == null){
                ToastUtil.show(this,emptyMessage);
            } else {
                // The id is stored before branching, so openOrderDetail can use it on every path.
                orderId = saveTravelsOrderBean.getData().getOrder_id();

                // For payConfirm 1, the second-confirmation dialog is shown. For 2, the pay helper
                // gets the order's pay fields, with this activity as its callback. Any other value
                // only stores the id.
                switch (payConfirm){
                 case 1:
                    showSecondConfirmDialog2();
                     break;
                 case 2:
                     new AliPayHelper(this)
                             .setCallback(this)
                             .setPayParams(
                                     saveTravelsOrderBean.getData().getPartner(),
                                     saveTravelsOrderBean.getData().getSeller(),
                                     saveTravelsOrderBean.getData().getRsa_private(),
                                     saveTravelsOrderBean.getData().getGoods_name(),
                                     saveTravelsOrderBean.getData().getTotal_price(),
                                     saveTravelsOrderBean.getData().getPay_o_number(),
                                     saveTravelsOrderBean.getData().getPay_back_url())
                             .pay();
                     break;
                 default:
                     break;
                }

            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        try {
            // 单价取所选出发日期那天的
            CalendarDataBean day = calendarDataBean != null ? calendarDataBean : calendarBean.getData().get(selectedPosition);
            // position is the counter's new count. For example, adults at 3 with a day price of
            // 200 set adultPrice to 600. The total is redrawn only when both selections hold.
            switch (view.getId()) {
                case R.id.adult_adl:
                    adultCount = position;
                    if (calendarBean.getData() != null) {
                        adultPrice = day.getPrice() * adultCount;
                        if (calendarBean.getData() != null && setmealSelected && dateSelected) {
                            updateTotalPrice();
                        }
                    }
                    break;
                case R.id.child_adl:
                    childCount = position;
                    if (calendarBean.getData() != null) {
                        childPrice = day.getChild_price() * childCount;
                        if (calendarBean.getData() != null && setmealSelected && dateSelected) {
                            updateTotalPrice();
                        }
                    }
                    break;
                case R.id.baby_adl:
                    babyCount = position;
                    if (calendarBean.getData() != null) {
                        babyPrice = day.getBaby_price() * babyCount;
                        if (calendarBean.getData() != null && setmealSelected && dateSelected) {
                            updateTotalPrice();
                        }
                    }
                    break;
                case R.id.room_adl:
                    roomCount = position;
                    if (calendarBean.getData() != null) {
                        // Unlike the age prices, the room price comes from the selected option's
                        // ppa_room_price, not from the day.
                        roomPrice = goodsDetailBean.getData().getGoods_price().get(selectedPosition).getPpa_room_price() * roomCount;
                        if (calendarBean.getData() != null && setmealSelected && dateSelected) {
                            updateTotalPrice();
                        }
                    }
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Recomputed after every counter change, with rooms left out.
        personCount = adultCount + childCount + babyCount;
    }

    @Override
    public void initViews() {
        adult_adl.setAgeText(getResources().getString(R.string.adult_text));
        child_adl.setAgeText(getResources().getString(R.string.child_text));
        baby_adl.setAgeText(getResources().getString(R.string.baby_text));
        room_adl.setAgeText(getResources().getString(R.string.room_text));
        top_bar_rl.setText("行程");
        date_cc.setListData(null);
        room_adl.setVisibility(View.GONE);
        subscribe_btn.setText("去支付");
    }

    @Override
    public void initData3() {
        date_cc.setOnCellItemClick(new DateChooseCalendarListener(this));
        subscribe_btn.setOnClickListener(this);
        adult_adl.setAddAndSubListener(this);
        child_adl.setAddAndSubListener(this);
        baby_adl.setAddAndSubListener(this);
        room_adl.setAddAndSubListener(this);
    }

    @Override
    public void initListeners() {
        Map<String, String> map = new HashMap<>();
        map.put("model", model);
        map.put("goods_id", goodsId);
        map.put("setmeal_id", setmealId);
        AllDao.getInstance().postRequest(ApiUrls.calPriceUrl, map, this, CalendarBean.class);
    }

    @Override
    public void onClick(View v) {
        // A throttled click does nothing. Otherwise the checks run in order: any count including
        // rooms, both selections, a total above 0, then personCount against minimumCount. The
        // first check that fails shows its toast; for example, with a minimum of 2 and one adult,
        // "最小购买数量为2" appears.
        switch (v.getId()){
            case R.id.subscribe_btn:
                if(!ClickThrottle.isThrottled()) {
                    if(adultCount + childCount + babyCount + roomCount > 0) {
                        float totalPrice = adultPrice + childPrice + babyPrice + roomPrice;
                        if(setmealSelected && dateSelected) {
                            if(totalPrice > 0) {
                                if(personCount >= minimumCount) {
                                    // For payConfirm 1, the order is placed directly. For 2, the
                                    // pay popup opens at the bottom with this activity as its
                                    // listener, and onAction then places the order.
                                    switch (payConfirm)         {
                                        case 1:
                                            reserveProduct2();
                                            break;
                                        case 2:
                                            PayPW payPW = new PayPW(this);
                                            payPW.setPayListener(this);
                                            payPW.showAtLocation((View) findViewById(R.id.subscribe_btn), Gravity.BOTTOM, 0, 0);
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    ToastUtil.show(this, "最小购买数量为" + minimumCount);
                                }
                            } else {
                                ToastUtil.show(this, "价格必须大于0");
                            }
                        } else {
                            ToastUtil.show(this, "请选择日期或套餐");
                        }
                    } else {
                        ToastUtil.show(this, "必须选择人数");
                    }
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_chooise);
        ButterKnife.bind(this);
        loadIntentExtras();
        initViews();
        initListeners();
        initPriceView();
        initData3();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The flag is cleared before posting, so later resumes do not post the order again.
        super.onResume();
        logger.verbose(TAG, "onResume() -> onResumeContinueSaveOrder = " + resumeSaveOrder);
        if (resumeSaveOrder && MainApplication.getInstance().getToken() != null) {
            resumeSaveOrder = false;
            logger.verbose(TAG, "onResume() -> postServerForOrder()");
            postServerForOrder2();
        }
    }


}
