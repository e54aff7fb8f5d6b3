/*
 * Shows one visa's details and its crowds, which are the groups a user can buy visas and insurance
 * for. It keeps a running price total, then saves an order and pays it through Alipay.
 * initListeners reads visa_id and requests the details. onResult builds the crowd adapter and list
 * header, and registers this activity as the adapter's CrowdInfoListener. onCrowdInfoChanged
 * rebuilds crowdList and the total from the adapter's data. A settlement click checks the
 * quantities and the login, posts the order JSON, and a successful save response starts
 * AliPayHelper, whose result code arrives in onCode. The class is marked deprecated.
 */
package com.meltavik.yhlx.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.taltaza.board.adapter2.CrowdInfoListener;
import com.taltaza.board.adapter2.VisaDetailCrowdInfoAdapter;
import com.taltaza.board.callback2.IntCallback;
import com.taltaza.board.common.AliPayHelper;
import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.dao.AllDao;
import com.taltaza.board.util.ActivityNavigator;
import com.taltaza.board.util.SizeFormatter;
import com.taltaza.board.util.ToastUtil;
import com.taltaza.board.util.TwoTuple;
import com.taltaza.board.constant.AppConfig;
import com.google.gson.Gson;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.app.MainApplication;
import com.meltavik.yhlx.base.BaseActivity;
import com.meltavik.yhlx.bean.SaveVisaOrderBean;
import com.meltavik.yhlx.bean.VisaDetailBean;
import com.meltavik.yhlx.bean.VisaDetailDataBean;
import com.meltavik.yhlx.bean.VisaDetailDataCrowdInfoBean;
import com.meltavik.yhlx.bean.VisaDetailDataInsureInfoBean;
import com.meltavik.yhlx.bean.VisaInsurePurchaseBean;
import com.meltavik.yhlx.bean.VisaPayInfoBean;
import com.meltavik.yhlx.ui.widget.TopBarLayout;
import com.meltavik.yhlx.ui.widget.VisaDetailHeadView;
import com.meltavik.yhlx.utils.log.debug.Logger;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.UiMessenger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//此Activity已经废弃
@Deprecated
public class VisaDetailActivity extends BaseActivity implements IntCallback, CrowdInfoListener {
    /**
     * LOG
     */
    private static final boolean DEBUG_FLAG = true;
    private static final boolean LOG_ENABLED = true;
    private static final String TAG = "ui.activity.VisaDetailActivity";
    private static final Logger logger = LogTool.getLogger();
    private UiMessenger debugTracer;

    @Bind(R.id.visaDetailTopBar)
    TopBarLayout visaDetailTopBar;
    @Bind(R.id.visaDetailListView)
    ListView visaDetailListView;
    @Bind(R.id.visaDetailSettlementMoneyNum)
    TextView visaDetailSettlementMoneyNum;
    @Bind(R.id.visaDetailSettlementBtn)
    Button visaDetailSettlementBtn;

    @BindString(R.string.pay_fail)
    String pay_fail;
    @BindString(R.string.pay_succ)
    String pay_succ;
    @BindString(R.string.confirm)
    String confirm;

    /**
     * Created in onResult from the response's crowd list and attached to the list view by
     * showDetail.
     */
    private VisaDetailCrowdInfoAdapter crowdAdapter;
    private VisaDetailHeadView headView = null;
    private String visaId = null;
    private VisaDetailBean detailBean;
    private VisaDetailDataBean detailData;
    //选中的业务
    List<VisaDetailDataCrowdInfoBean> crowdList = new ArrayList<>();

    /**
     * Maps both null and "" to "0" and returns any other string unchanged; for example "12" stays
     * "12".
     */
    private String defaultIfEmpty(String defaultString) {
        return (defaultString == null || defaultString.equals("")) ? "0" : defaultString;
    }

    /* 在这里请求绘图需要的信息 */
    private void requestDetail() {
        Map<String, String> map = new HashMap<>();
        // visaId is null here if the activity was started without extras.
        map.put("visa_id", visaId);
        AllDao.getInstance().postRequest(ApiUrls.visaDetailUrl, map, this, VisaDetailBean.class);
    }

    /**
     * Must run after crowdAdapter is created, as onResult does. The header is added before
     * setAdapter, and the adapter then gets this activity as its listener.
     */
    private void showDetail(VisaDetailDataBean detailBean) {

        headView = new VisaDetailHeadView(this, detailBean);
        visaDetailTopBar.setText(detailBean.getVisa_name());
        visaDetailListView.addHeaderView(headView);
        visaDetailListView.setAdapter(crowdAdapter);
        crowdAdapter.setListener(this);
    }

    /**
     * Passes the saved order's Alipay parameters to AliPayHelper with this activity as the
     * IntCallback, so the payment outcome arrives in onCode.
     */
    private void startAlipayPay(VisaPayInfoBean payInfo) {
        new AliPayHelper(this)
                .setCallback(this)
                .setPayParams(
                payInfo.getPartner(),
                payInfo.getSeller(),
                payInfo.getRsa_private(),
                payInfo.getGoods_name(),
                payInfo.getTotal_price(),
                payInfo.getPay_o_number(),
                payInfo.getPay_back_url())
                .pay();
    }

    /**
     * A dialog with a single confirm button that uses VisaDetailDismissListener; it is used to
     * report quantity errors.
     */
    private void showAlertDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message);

        builder.setPositiveButton(context.getString(R.string.confirm), new VisaDetailDismissListener(this));
        builder.create().show();
    }

    private String intToString(int value) {
        return String.valueOf(value);
    }

    private void submitOrder(String purchaseJson) {
        Map<String, String> map = new HashMap<>();

        // Takes the visa id from the first selected crowd, so crowdList must hold at least one
        // entry when this runs.
        map.put("visa_id", crowdList.get(0).getVisa_id());
        map.put("visa_order_data", purchaseJson);
        map.put("token", MainApplication.getInstance().getToken());
        map.put("user_id", MainApplication.getInstance().getUserIdValue());
        logger.verbose(true, TAG, "postServerForSaveOrder() -> json=" + purchaseJson);

        AllDao.getInstance().postRequest(ApiUrls.saveVisaOrderUrl, map, this, SaveVisaOrderBean.class);
    }

    /**
     * validateInsureQuantity returns true when a violation exists, so the order goes ahead only
     * when it returns false. With no user id the login screen opens instead. The button is
     * disabled while the JSON is built and posted, and re-enabled as soon as postRequest returns.
     */
    private void onSettlementClick() {
        if (!validateInsureQuantity()) {
            String uid = MainApplication.getInstance().getUserIdValue();
            if (uid == null) {
                gotoLogin();
            } else {
                visaDetailSettlementBtn.setEnabled(false);
                submitOrder(buildPurchaseJson());
                visaDetailSettlementBtn.setEnabled(true);
            }
        }
    }

    /**
     * 验证保险选择数量不能大于签证业务选择数量
     */
    private boolean validateInsureQuantity() {

        // Sets result to true if any crowd has more insurance than visas selected. For example, 1
        // visa with 2 insurances lists that crowd's name. All offending crowd names are collected,
        // one per line, into the dialog text.
        boolean result = false;
        StringBuilder builder = new StringBuilder();
        for (VisaDetailDataCrowdInfoBean crowdBean : crowdList) {
            if (crowdBean.getInsureSelectBuyNum() > crowdBean.getVisaSelectBuyNum()) {
                builder.append(crowdBean.getCrowd_name()).append("\n");
                result = true;
            }
        }

        if (result) {
            String title = context.getString(R.string.insure_quantity_cannot_more_than_visa_quantity);
            String content = context.getString(R.string.inusre_more_than_item_is, builder.toString());
            showAlertDialog(title, content);
        }

        return result;
    }

    /**
     * 跳转登录
     */
    private void gotoLogin() {
        ActivityNavigator.start(this, LoginActivity.class);
    }

    private String buildPurchaseJson() {

        // Builds one purchase entry per selected crowd, with counts converted to strings, and Gson
        // serialises the list into a JSON array for visa_order_data.
        List<VisaInsurePurchaseBean> purchaseList = new ArrayList<>();
        for (VisaDetailDataCrowdInfoBean crowdBean : crowdList) {
            TwoTuple<String, String> insureParams = buildInsureParam(crowdBean);
            VisaInsurePurchaseBean insurePurchaseBean =
                    new VisaInsurePurchaseBean(
                            crowdBean.getCrowd_id(),
                            intToString(crowdBean.getVisaSelectBuyNum()),
                            insureParams.first,
                            insureParams.second,
                            crowdBean.getVisa_id());

            purchaseList.add(insurePurchaseBean);
        }
        logger.verbose(true, TAG, "purchaseList=" + purchaseList);
        Gson gson = new Gson();
        String json = gson.toJson(purchaseList);
        return json;
    }

    private void showPaySuccess() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(pay_succ);
        builder.setPositiveButton(confirm, new VisaDetailCloseListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 付款成功
     */
    private void onPaymentSucceeded() {
    }

    /**
     * With no insurance chosen, the id of the first insure_info entry is used, so that list must
     * not be empty in that case. Returns the insurance id and the insurance count as a string, for
     * example 0 becomes "0".
     */
    public TwoTuple<String, String> buildInsureParam(VisaDetailDataCrowdInfoBean crowdBean) {
        // 从用户选择的保险中获取ID
        //如果用户没有选择 就传入默认的数据
        String insureId = crowdBean.getCurrentInsureInfoBean() == null
                ? crowdBean.getInsure_info().get(0).getId()
                : crowdBean.getCurrentInsureInfoBean().getId();

        return new TwoTuple<>(insureId, intToString(crowdBean.getInsureSelectBuyNum()));
    }

    /*------------------------------------------  网络请求回调相关 ------------------------------------------*/

    @Override
    public void onCode(int returnCode) {
        // Only return code 263 counts as a successful payment; any other code shows the pay_fail
        // toast.
        if (returnCode == 263) {
            onPaymentSucceeded();
            showPaySuccess();
        } else {
            ToastUtil.show(this, pay_fail);
        }
    }

    /**
     * 网络回调
     */
    @Override
    public void onResult(int requestCode, Object object) {
        super.onResult(requestCode, object);

        logger.verbose(true, TAG, "getResult() object=" + object);
        // The branch is picked by response type. The detail view is built only when the status
        // equals AppConfig.DEFAULT_ITEMS. The adapter is created first because showDetail attaches
        // it.
        if (object instanceof VisaDetailBean) {
            detailBean = (VisaDetailBean) object;

            if (detailBean.getStatus() == AppConfig.DEFAULT_ITEMS) {
                detailData = detailBean.getData();
                logger.verbose(true, TAG, "mVisaDetailDataBean=" + detailData);

                crowdAdapter = new VisaDetailCrowdInfoAdapter(this, detailData.getCrowd_info());
                showDetail(detailData);
            }
        }

        if (object instanceof SaveVisaOrderBean) {
            SaveVisaOrderBean visaOrderBean = (SaveVisaOrderBean) object;
            logger.verbose(true, TAG, "mVisaOrder=" + visaOrderBean);
            if (visaOrderBean.getStatus() == AppConfig.DEFAULT_ITEMS) {
                // A successful save immediately starts payment with the pay info returned in the
                // response.
                startAlipayPay(visaOrderBean.getData());
            }
        }
    }

    @Override
    public void onCrowdInfoChanged(List<VisaDetailDataCrowdInfoBean> crowdList) {
        this.crowdList.clear();
        // The total is the sum, over every crowd, of visa count times eac_price plus insurance
        // count times the current insurance price. For example, 2 visas at "300.5" and 1 insurance
        // at "20" give 621.0. The prices go through Float.parseFloat, so they must be numeric
        // strings, and each crowd needs a current insurance bean here.
        float money = 0;
        for (VisaDetailDataCrowdInfoBean bean : crowdList) {
            int visaBuyNum = bean.getVisaSelectBuyNum();
            int insureBuyNum = bean.getInsureSelectBuyNum(); // 对应的保险的结算数量

            money += visaBuyNum * Float.parseFloat(bean.getEac_price()) +
                    insureBuyNum * Float.parseFloat(bean.getCurrentInsureInfoBean().getInsure_price());


            // A crowd with both counts at zero adds 0 to the total and is left out of crowdList,
            // so it never reaches the order JSON.
            if (visaBuyNum == 0 && insureBuyNum == 0) {
                // 过滤掉selected number都为0的情况, 因为这种是没有选择的情况
                continue;
            } else {
                this.crowdList.add(bean);
            }
        }

        // A zero total disables settlement. Any nonzero total requires some nonzero count, so
        // crowdList is non-empty whenever the button is enabled from here.
        if (money == 0) {
            visaDetailSettlementBtn.setEnabled(false);
        } else {
            visaDetailSettlementBtn.setEnabled(true);
        }

        // The total is passed through SizeFormatter.roundToTwoDecimals before it is formatted into
        // the RMB string.
        visaDetailSettlementMoneyNum.setText(
                getString(R.string.visa_RMB_num, String.valueOf(SizeFormatter.roundToTwoDecimals(money)))
        );
    }

    /*------------------------------------------ Activity 生命周期回调相关 ------------------------------------------*/

    @Override
    public void initViews() {

        // set number initial value
        visaDetailSettlementMoneyNum.setText(getString(R.string.visa_RMB_num, getString(R.string.zero)));

    }

    /**
     * The settlement button's clicks go to onClick, which dispatches on the button id.
     */
    @Override
    public void initData3() {

        //立即结算
        visaDetailSettlementBtn.setOnClickListener(this);
    }

    @Override
    public void initListeners() {

        debugTracer = LogTool.getUiLogger(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras visaId stays null, and the detail request is still sent.
        if (bundle != null) {
            visaId = bundle.getString("visa_id");
        }

        // Runs last in the init sequence, so the views are bound before the response builds the
        // list.
        requestDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the settlement button is handled; other ids fall through without action.
            case R.id.visaDetailSettlementBtn:
                onSettlementClick();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visa_detail);
        // Binding must follow setContentView. initListeners runs last because it sends the detail
        // request whose response uses the bound views.
        ButterKnife.bind(this);
        initViews();
        initData3();
        initListeners();
    }

    /**
     * Only calls the superclass; nothing is refreshed when the screen resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
