/*
 * Shows an order's settlement screen, lets the user choose cash and deduction options and a
 * payment method, and then submits the payment. onCreate reads the order amounts from the fragment
 * arguments and onCreateView displays them. onClick updates the flags, icons and the running total
 * in final_pay, which getParams later turns into request parameters. PayHandler reads the server
 * reply. It either opens the order view directly or starts the Alipay SDK through pay, whose
 * result comes back on a background thread and reaches mHandler as an SDK_PAY_FLAG message.
 */
package com.meltavik.yhlx.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.loopj.android.http.RequestParams;
import com.meltavik.yhlx.bean.PayResultBean;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;
import com.meltavik.yhlx.utils.Utils;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class SettlementFragment extends BaseFragment implements View.OnClickListener {
	private View view;

	/**
	 * Filled once in onCreate by optString, so a missing key becomes an empty string. The amounts
	 * must parse as floats in onCreateView, onClick and getParams, or Float.parseFloat throws
	 * NumberFormatException.
	 */
	private String order_id, total_price, jijin_account, xianjin_account, dikou, song_jijin;
	private TextView total_price_view, total_hou_view, jijin_price_view, xianjin_price_view, dikou_price_view,
			song_jijin_view;
	private ImageView cashImg, dikouImg, creditImg, onlineImg, baoImg, weixinImg;
	/**
	 * Holds the amount due as plain numeric text. changePrice and getParams parse it back, so it
	 * must never carry the currency sign.
	 */
	private TextView final_pay;
    private String model;
	/**
	 * Both start false. The flags are flipped on each tap of their row and sent as "1" or "0" by
	 * getParams.
	 */
	private boolean useCash, useDiKou;

	private int pay_type = 3; // 支付方式 1:支付宝支付 2:网上支付 3：信用支付 4：微信支付

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If the arguments or the "json" string are missing, or the JSON is malformed, the order
		// fields stay null and the parsing in onCreateView fails.
		Bundle data = getArguments();
		if (data != null) {
            model = data.getString("model");
			String json = data.getString("json");
			if (!TextUtils.isEmpty(json)) {
				try {
					JSONObject obj = new JSONObject(json);
					order_id = obj.optString("order_id");
					total_price = obj.optString("total_price");
					jijin_account = obj.optString("jijin_account");
					xianjin_account = obj.optString("xianjin_account");
					dikou = obj.optString("dikou");
					song_jijin = obj.optString("song_jijin");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.settlement_fragment, null);
		total_price_view = (TextView) view.findViewById(R.id.settlementall);
		total_hou_view = (TextView) view.findViewById(R.id.settlement_hou);
		jijin_price_view = (TextView) view.findViewById(R.id.settlement_jijin);
		xianjin_price_view = (TextView) view.findViewById(R.id.settlement_money);
		dikou_price_view = (TextView) view.findViewById(R.id.settlement_dikou);
		song_jijin_view = (TextView) view.findViewById(R.id.settlemenget_song);

		view.findViewById(R.id.pay_cash).setOnClickListener(this);
		view.findViewById(R.id.use_dikou).setOnClickListener(this);
		view.findViewById(R.id.pay_credit).setOnClickListener(this);
		view.findViewById(R.id.pay_online).setOnClickListener(this);
		view.findViewById(R.id.pay_bao).setOnClickListener(this);
		view.findViewById(R.id.pay_weixin).setOnClickListener(this);

		cashImg = (ImageView) view.findViewById(R.id.pay_cash_check);
		dikouImg = (ImageView) view.findViewById(R.id.use_dikou_check);
		creditImg = (ImageView) view.findViewById(R.id.pay_credit_check);
		onlineImg = (ImageView) view.findViewById(R.id.pay_online_check);
		baoImg = (ImageView) view.findViewById(R.id.pay_bao_check);
		weixinImg = (ImageView) view.findViewById(R.id.pay_weixin_check);

		total_price_view.setText("￥" + total_price);
		jijin_price_view.setText(jijin_account);
		xianjin_price_view.setText("￥" + xianjin_account);
		dikou_price_view.setText("￥" + dikou);
		song_jijin_view.setText(song_jijin);
		// Example: total_price "100" and dikou "20" give 80.0, and the view shows "￥80.0".
		float realPrice = Float.parseFloat(total_price) - Float.parseFloat(dikou);
		total_hou_view.setText("￥" + realPrice);

		Button pay = (Button) view.findViewById(R.id.sbb_payment);
		pay.setText("去付款");
		pay.setOnClickListener(this);
		
		final_pay = (TextView) view.findViewById(R.id.sbb_total_price);
		// Starts at the full total, not realPrice. The deduction is applied only when the user
		// toggles it, through changePrice.
		final_pay.setText(total_price);
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The cash toggle changes only the icon and useCash. The cash balance is subtracted later,
		// when getParams computes pay_money.
		case R.id.pay_cash:
			float price_cash;
			if (useCash) {
				cashImg.setBackgroundResource(R.drawable.icon_uncheck);
				price_cash = Float.parseFloat(xianjin_account);
			} else {
				cashImg.setBackgroundResource(R.drawable.icon_check);
				price_cash = -Float.parseFloat(xianjin_account);
			}
			useCash = !useCash;
			break;

		case R.id.use_dikou:
			float price_dikou;
			// Turning the deduction on passes -dikou to changePrice, and turning it off passes
			// +dikou. Tapping twice therefore restores the total, unless the clamp to zero hit in
			// between.
			if (useDiKou) {
				dikouImg.setBackgroundResource(R.drawable.icon_uncheck);
				price_dikou = Float.parseFloat(dikou);
			} else {
				dikouImg.setBackgroundResource(R.drawable.icon_check);
				price_dikou = -Float.parseFloat(dikou);
			}
			changePrice(price_dikou);
			useDiKou = !useDiKou;
			break;

		// Each of the four method rows marks its own icon as selected and the other three as
		// unselected, so one method shows as chosen. It stores the code that getParams sends as
		// pay_way.
		case R.id.pay_credit:
			creditImg.setImageResource(R.drawable.icon_radio);
			onlineImg.setImageResource(R.drawable.icon_unradio);
			baoImg.setImageResource(R.drawable.icon_unradio);
			weixinImg.setImageResource(R.drawable.icon_unradio);
			pay_type = 3;
			break;

		case R.id.pay_online:
			creditImg.setImageResource(R.drawable.icon_unradio);
			onlineImg.setImageResource(R.drawable.icon_radio);
			baoImg.setImageResource(R.drawable.icon_unradio);
			weixinImg.setImageResource(R.drawable.icon_unradio);
			pay_type = 2;
			break;

		case R.id.pay_bao:
			creditImg.setImageResource(R.drawable.icon_unradio);
			onlineImg.setImageResource(R.drawable.icon_unradio);
			baoImg.setImageResource(R.drawable.icon_radio);
			weixinImg.setImageResource(R.drawable.icon_unradio);
			pay_type = 1;
			break;

		case R.id.pay_weixin:
			creditImg.setImageResource(R.drawable.icon_unradio);
			onlineImg.setImageResource(R.drawable.icon_unradio);
			baoImg.setImageResource(R.drawable.icon_unradio);
			weixinImg.setImageResource(R.drawable.icon_radio);
			pay_type = 4;
			break;
		// 支付
		case R.id.sbb_payment:
			// The request carries the choices made so far, and PayHandler handles the reply.
			RequestParams params = getParams();
			HttpManager.get("http://www.shop.example/api_ddd/flow.php", params, new PayHandler(getActivity(), true),
					5000);
			break;

		case R.id.st_back_btn:
			// The back button is handled by BaseFragment's onClick.
			super.onClick(v);
			break;
		}
	}

	/**
	 * Handles the to_pay reply. A "succ" reply whose data is the success text means payment is
	 * complete. Any other "succ" reply is expected to carry an Alipay order object in data.
	 */
	private class PayHandler extends ResponseHandler {

		public PayHandler(Context context, boolean isShowProGressDialog) {
			super(context, isShowProGressDialog);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
			super.onFailure(statusCode, headers, responseBody, error);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			// The body is decoded with the platform default charset.
			String result = new String(responseBody);
			System.out.println("order_id " + order_id + result);
			try {
				JSONObject obj = new JSONObject(result);
				String rsp = obj.optString("rsp");
				if ("succ".equals(rsp)) {
					// 账户支付
					Fragment fragment = null;
					// getString throws if data is missing. That JSONException is caught below and
					// shows the failure toast.
					if ("支付成功！".equals(obj.getString("data"))) {
						// An order_id without a comma is a single order. Its first and last
						// characters are stripped before it is passed on, so "abcde" becomes
						// "bcd".
						if (order_id.indexOf(",") == -1) {
							fragment = new BookDetailFragment();
							Bundle data = new Bundle();
							order_id = order_id.substring(1);
							order_id = order_id.substring(0, order_id.length() - 1);
							data.putString("order_id", order_id);
							fragment.setArguments(data);
						} else { // 多个订单,跳转到订单列表
							fragment = new OrderFragment();
						}
						replaceFragment(fragment);
					} else { //支付宝支付
						// pay throws JSONException when data has no orderInfoArr object, and the
						// catch below reports that as a failed request.
						pay(obj);
					}
				} else if ("fail".equals(rsp)) {
					Toast.makeText(getActivity(), obj.optString("data"), Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}

			// Runs after the reply is handled on every success path, including the JSON error
			// path, so the base handler's own cleanup always follows.
			super.onSuccess(statusCode, headers, responseBody);
		}

	}

	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_CHECK_FLAG = 2;

	/**
	 * Created as a field with the no-argument Handler constructor, so it binds to the looper of
	 * the thread that builds the fragment. Messages sent from the pay thread are therefore
	 * processed there.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				@SuppressWarnings("unchecked")
				PayResultBean payResult = new PayResultBean((String) msg.obj);
				/**
				 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
				 */
				String resultInfo = payResult.getResult();
				// The same SDK result is used again here; only the status decides which branch
				// runs.
				String resultStatus = payResult.getResultStatus();

				// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
				if (TextUtils.equals(resultStatus, "9000")) {
					Toast.makeText(getActivity(), "支付成功,跳转中..", Toast.LENGTH_SHORT).show();
					// Waits 1500 ms after the success toast, then picks the target screen with the
					// same single-order or multi-order rule used in PayHandler.
					postDelayed(new Runnable() {
						@Override
						public void run() {
							// 跳转到订单列表页或详情页
							Fragment fragment = null;
							if (order_id.indexOf(",") == -1) {
								fragment = new BookDetailFragment();
								Bundle data = new Bundle();
								order_id = order_id.substring(1);
								order_id = order_id.substring(0, order_id.length() - 1);
								data.putString("order_id", order_id);
								fragment.setArguments(data);
							} else { // 多个订单,跳转到订单列表
								fragment = new OrderFragment();
							}
							replaceFragment(fragment);
						}
					}, 1500);
				} else {
					// 判断resultStatus 为非“9000”则代表可能支付失败
					// “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
					if (TextUtils.equals(resultStatus, "8000")) {
						Toast.makeText(getActivity(), "支付结果确认中", Toast.LENGTH_SHORT).show();

					} else {
						// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
						Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();

					}
				}
				break;
			}

			default:
				break;
			}
		};
	};

	/**
	 * Builds the to_pay parameters from the current flags, pay_type and the total shown in
	 * final_pay.
	 */
	private RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("act", "to_pay");
		params.put("member_id", Utils.getMemberId(getActivity()));
		params.put("order_id", order_id);
		params.put("use_xianjin", useCash ? 1 + "" : 0 + "");
		params.put("use_dikou", useDiKou ? 1 + "" : 0 + "");
		params.put("pay_way", pay_type + "");
		// With cash on, the cash balance is taken off the shown total. For example, a total of 80
		// with a balance of 30 sends "50.0", and a balance of 100 sends "0". With cash off, the
		// full total is sent.
		float finalPrice = Float.parseFloat(final_pay.getText().toString().trim());
		if (useCash) {
			float account = Float.parseFloat(xianjin_account.trim());
			if (account >= finalPrice) {
				params.put("pay_money", "0");
			} else {
				params.put("pay_money", "" + (finalPrice - account));
			}
		} else {
			params.put("pay_money", finalPrice + "");
		}
		return params;
	}

	/**
	 * Adds a signed delta to the shown total. For example, "100.0" with -20 becomes "80.0".
	 */
	private void changePrice(float price) {
		float finalPrice = Float.parseFloat(final_pay.getText().toString().trim());
		finalPrice = finalPrice + price;
		final_pay.setText(finalPrice + "");
		// A negative or zero result is shown as "0.0". The amount cut off by the clamp is not
		// remembered, so adding the delta back afterwards starts from zero.
		if (finalPrice <= 0) {
			final_pay.setText(0.0+"");
		}
	}

	/**
	 * Hides the tab bar and sets the title bar to its settlement title.
	 */
	@Override
	public void displayTab() {
		setTabShow(false,false);
		switchTitle(1, "结算");
	}
	
	/**
	 * call alipay sdk pay. 调用SDK支付
	 * 
	 */
	public void pay(JSONObject obj) throws JSONException{
        // Reads data.orderInfoArr. A missing object or field throws JSONException to the caller.
        JSONObject data = obj.getJSONObject("data");
        JSONObject payInfo = data.getJSONObject("orderInfoArr");
        
        // Joins quoted key="value" pairs with &. The server values and its sign and sign_type are
        // combined with fixed service, charset, timeout and return fields.
        String orderInfo = "partner=\"" + payInfo.getString("partner") + "\"&seller_id=\"" + payInfo.getString("seller_id") +
        		"\"&out_trade_no=\"" + payInfo.getString("out_trade_no") + "\"&subject=\"" + payInfo.getString("subject") +
        		"\"&body=\"" + payInfo.getString("body") + "\"&total_fee=\"" + payInfo.getString("total_fee") +
        		"\"&notify_url=\"" + payInfo.getString("notify_url") + "\"&service=\"mobile.securitypay.pay" +
        		"\"&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"&return_url=\"m.alipay.com" +
        		"\"&sign=\"" + payInfo.getString("sign") +"\"&sign_type=\"" + payInfo.getString("sign_type") + "\"";
        
		final String payInfo2 = orderInfo; // 订单信息

		// The SDK call runs on a new thread. Its result string is wrapped in an SDK_PAY_FLAG
		// message for mHandler, which reads it through PayResultBean.
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(getActivity());
				// 调用支付接口，获取支付结果
				String result = alipay.pay(payInfo2);

				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};

		// 开启异步线程
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
}
