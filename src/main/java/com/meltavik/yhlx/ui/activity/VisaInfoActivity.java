/*
 * Loads one visa's details by visa_id, lists its applicant groups with their prices, and turns the
 * chosen groups into a saved order followed by a payment. initListeners posts the detail request,
 * and onResult fills in the header and the adapter. The adapter, which has this activity as its
 * SummaryListener, reports totals through onTotalChanged, and that keeps totalPrice and crowdList
 * current. The subscribe button needs a logged-in user and a positive total; submitOrder then
 * serialises crowdList to JSON and posts it. A successful save response starts AliPayHelper, whose
 * callback onCode opens the order detail for orderId. pendingSaveOrder lets onResume resubmit
 * after the user returns from logging in.
 */
package com.meltavik.yhlx.ui.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taltaza.board.adapter.SummaryListener;
import com.taltaza.board.adapter.VisaCrowdAdapter;
import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.common.AliPayHelper;
import com.taltaza.board.callback.CodeCallBack;
import com.taltaza.board.constant.AppConstants;
import com.taltaza.board.constant.StatusCode;
import com.taltaza.board.dialog.MaterialDialogBuilder;
import com.taltaza.board.dao.AllDao;
import com.taltaza.board.util.ActivityNavigator;
import com.taltaza.board.util.TwoTuple;
import com.taltaza.board.util.ToastUtil;
import com.google.gson.Gson;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.app.MainApplication;
import com.meltavik.yhlx.base.BaseActivity;
import com.meltavik.yhlx.base.BaseListView;
import com.meltavik.yhlx.bean.SaveVisaOrderBean;
import com.meltavik.yhlx.bean.VisaDetailBean;
import com.meltavik.yhlx.bean.VisaDetailDataCrowdInfoBean;
import com.meltavik.yhlx.bean.VisaInsurePurchaseBean;
import com.meltavik.yhlx.bean.VisaPayInfoBean;
import com.meltavik.yhlx.ui.widget.TopBarLayout;
import com.meltavik.yhlx.ui.widget.VisaDetailHeadView;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;
import com.meltavik.yhlx.utils.log.debug.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VisaInfoActivity extends BaseActivity implements SummaryListener,
    CodeCallBack {

	private final static String TAG = "ui.activity.VisaInfoActivity";
	private static Logger log = LogTool.getLogger();
	private static Tracker tracker = null;

	/**
	 * Marks that no order has been saved yet; openOrderDetail does nothing while orderId still
	 * equals it.
	 */
	private static int NO_ORDER_ID = -1;

	public @Bind(R.id.top_bar_rl) TopBarLayout top_bar_rl;

	public @Bind(R.id.listview) BaseListView listview;

	public @Bind(R.id.price_tv) TextView price_tv;

	public @Bind(R.id.subscribe_btn) Button subscribe_btn;

	private VisaCrowdAdapter crowdAdapter;
	private String visaId;
	private VisaDetailBean detailBean;
	MaterialDialogBuilder dialog;
	private List<VisaDetailDataCrowdInfoBean> crowdList = new ArrayList<>();
	private float totalPrice = 0.0f;
	private int orderId = NO_ORDER_ID;

	/**
	 * Set when submission had to wait for login; onResume clears it and submits once a token
	 * exists.
	 */
	private boolean pendingSaveOrder = false;

	// 先检测是否已经登陆,如果没有,需要先登陆
	private void checkLoginAndSubmit() {
		// A null user id means nobody is logged in: the order is deferred through pendingSaveOrder
		// and the login screen opens.
		if (MainApplication.getInstance().getUserIdValue() == null) {
			pendingSaveOrder = true;
			ActivityNavigator.start(this, LoginActivity.class);
		} else {
			submitOrder();
		}
	}

	private void showLoginDialog() {
		dialog =
		    new MaterialDialogBuilder(context).setTitle("MaterialDialog").setMessage("Hello world!").setPositiveButton("确定",
		        new VisaInfoLoginListener()).setNegativeButton("取消", new VisaInfoRetryListener());
		dialog.show();
		dialog.setTitle("温馨提示");
		dialog.show();
		dialog.setMessage("您尚未登录,请登录后操作");
	}

	private class VisaInfoRetryListener implements MaterialDialogBuilder.ButtonClickListener {

		@Override public boolean onButtonClicked(MaterialDialogBuilder builder, @IdRes int id) {
			builder.dismiss();
			return false;
		}

	}

	private class VisaInfoLoginListener implements MaterialDialogBuilder.ButtonClickListener {

		@Override public boolean onButtonClicked(MaterialDialogBuilder builder, @IdRes int id) {
			ActivityNavigator.start(VisaInfoActivity.this, LoginActivity.class);
			builder.dismiss();
			return false;
		}

	}

	/**
	 * The crowds are copied into crowdList, so later changes to the adapter's list do not reach it
	 * until the next callback. For example, a total of 120.5 shows as ¥120.5 in the highlight
	 * colour.
	 */
	@Override public void onTotalChanged(float total, List<VisaDetailDataCrowdInfoBean> crowds) {
		totalPrice = total;
		crowdList.clear();
		crowdList.addAll(crowds);
		price_tv.setText(Html.fromHtml("总计 : <font color=" + "#fe7418" + ">¥" + total + "</font>"));
	}

	/**
	 * startPay registers this activity as the helper's callback. The code passed in is ignored,
	 * and order detail opens only if a save response has set orderId.
	 */
	@Override public void onCode(int code) {
		openOrderDetail();
	}

	private void startPay(VisaPayInfoBean payInfoBean) {
		new AliPayHelper(this).setCallback(this)
		    .setPayParams(payInfoBean.getPartner(), payInfoBean.getSeller(), payInfoBean.getRsa_private(),
		        payInfoBean.getGoods_name(), payInfoBean.getTotal_price(),
		        payInfoBean.getPay_o_number(), payInfoBean.getPay_back_url()).pay();
	}

	private void postSaveOrder(String json) {
		String url = ApiUrls.SAVE_VISA_ORDER;
		Map<String, String> map = new HashMap<>();
		// visa_id comes from the first crowd, so crowdList must hold at least one entry; get(0)
		// throws on an empty list.
		map.put("visa_id", crowdList.get(0).getVisa_id());
		map.put("visa_order_data", json);// 参数json格式
		map.put("token", MainApplication.getInstance().getToken());
		map.put("user_id", MainApplication.getInstance().getUserIdValue());
		com.taltaza.board.util.Logger.debug(" json : " + json);
		// The token is removed from a copy before logging, so it is sent with the request but
		// never written to the log.
		Map<String, String> logMap = new HashMap<>(map);
		logMap.remove("token");
		log.info(TAG, "postServerForSaveOrder() map = " + logMap);
		AllDao.getInstance().postRequest(url, map, this, SaveVisaOrderBean.class);
	}

	private String formatInt(int number) {
		return String.valueOf(number);
	}

	private void submitOrder() {
		String orderjson = buildOrderJson();
		postSaveOrder(orderjson);
	}

	// 生成订单的json数据
	private String buildOrderJson() {
		VisaDetailDataCrowdInfoBean crowd;
		List<VisaInsurePurchaseBean> list = new ArrayList<>();
		// Each crowd becomes one purchase entry holding its crowd id, adult count, selected
		// insurance id, insurance count and visa id. Gson writes the whole list as a JSON array.
		for (VisaDetailDataCrowdInfoBean bean : crowdList) {
			crowd = bean;
			getInsureSelection(crowd);
			list.add(new VisaInsurePurchaseBean(crowd.getCrowd_id(), String.valueOf(crowd.adult_count),
			    String.valueOf(crowd.getCurrentInsureInfoBean().getId()), String.valueOf(crowd.insurance_count), crowd
			        .getVisa_id()));
		}
		String orderJson = new Gson().toJson(list);
		return orderJson;
	}

	public TwoTuple<String, String> getInsureSelection(VisaDetailDataCrowdInfoBean crowd) {
		// With no current selection it falls back to the first insurance option. For example, no
		// selection and a buy count of 2 gives (the first option's id, "2").
		String insureId =
		    crowd.getCurrentInsureInfoBean() == null ? crowd.getInsure_info().get(0).getId() : crowd
		        .getCurrentInsureInfoBean().getId();
		return new TwoTuple<>(insureId, formatInt(crowd.getInsureSelectBuyNum()));
	}

	// 跳转到订单详情界面
	private void openOrderDetail() {
		if (orderId != NO_ORDER_ID) {
			Bundle bundle = new Bundle();
			bundle.putString("order_id", String.valueOf(orderId));
			bundle.putString("order_table_type", "2");
			ActivityNavigator.startWithBundle(this, OrderDetailActivity.class, bundle);
		}
	}

	@Override public void onResult(int code, Object result) {
		super.onResult(code, result);
		if (code == AppConstants.REQUEST_CODE_A && result instanceof VisaDetailBean) {
			detailBean = (VisaDetailBean) result;
			top_bar_rl.setText(detailBean.getData().getVisa_name());
			VisaDetailHeadView headView = new VisaDetailHeadView(this, detailBean.getData());
			// The header is added before setAdapter. crowdAdapter already exists because onCreate
			// runs initViews before the request is posted.
			listview.addHeaderView(headView);
			listview.setAdapter(crowdAdapter);
			crowdAdapter.setCrowds(detailBean.getData().getCrowd_info());
		}
		if (result instanceof SaveVisaOrderBean) {
			SaveVisaOrderBean payData = (SaveVisaOrderBean) result;
			// orderId is stored whatever the status, but payment starts only on SUCCESS.
			orderId = payData.getData().getOrder_id();
			if (payData.getStatus() == StatusCode.SUCCESS) {
				startPay(payData.getData());
			}
		}
	}

	@Override public void initViews() {
		price_tv.setText(Html.fromHtml("总计 : <font color=" + "#fe7418" + ">¥" + "0.00" + "</font>"));
		crowdAdapter = new VisaCrowdAdapter(this);
		crowdAdapter.setSummaryListener(this);
		listview.setNoDataPrompt(findViewById(R.id.visaInfoRL));
	}

	@Override public void initData3() {
		subscribe_btn.setOnClickListener(this);
	}

	@Override public void initListeners() {
		// Without extras, visaId stays null and the request is posted with a null visa_id value.
		tracker = LogTool.getTracker(this);
		final Bundle extras = getIntent().getExtras();
		if (extras != null) {
			visaId = extras.getString("visa_id");
		}
		Map<String, String> map = new HashMap<>();
		map.put("visa_id", visaId);
		AllDao.getInstance().postRequest(ApiUrls.VISA_DETAIL, map, this, VisaDetailBean.class);
	}

	@Override public void onClick(View v) {
		super.onClick(v);
		int viewId = v.getId();
		switch (viewId) {
		case R.id.subscribe_btn:
			// A user who is not logged in gets the login dialog. A logged-in user with a total of
			// 0 gets a toast asking for at least one visa.
			if (MainApplication.getInstance().getUserIdValue() == null) {
				showLoginDialog();
			} else if (totalPrice > 0.0f) {
				checkLoginAndSubmit();
			} else {
				ToastUtil.show(this, "至少选择一种签证");
			}
			break;
		default:
			break;
		}
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_visa_info);
		ButterKnife.bind(this);// 代替 findViewById
		// initViews must run before initListeners, because it creates the crowdAdapter that
		// onResult attaches when the detail response arrives.
		initViews();
		initListeners();
		initData3();
	}

	@Override protected void onResume() {
		super.onResume();
		// 登录后回到此界面时继续提交订单
		log.info(TAG, "onResume() -> onResumeContinueSaveOrder = " + pendingSaveOrder);
		// Both the flag and a token are needed, so coming back from the login screen without
		// signing in leaves the order pending.
		if (pendingSaveOrder && MainApplication.getInstance().getToken() != null) {
			pendingSaveOrder = false;
			log.info(TAG, "onResume() -> postServerForOrder()");
			submitOrder();
		}
	}
}
