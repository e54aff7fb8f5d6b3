/*
 * Shows the order summary passed in the intent and submits payment for ordersn on a background
 * thread. A tap on the pay button disables it and starts pay(). The worker posts PAY_SUCC or
 * PAY_FAIL to handler, which runs on the thread that created the activity; it re-enables the
 * button and either finishes or shows the failure text. payMessage is shared between them: the
 * worker writes it before sending the message, and the handler reads it afterwards.
 */
package com.meltavik.visaapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.meltavik.visaapp.utils.ListUtills;
import com.meltavik.visaapp.utils.ToastUtils;
import com.meltavik.yhlx.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结算：显示要付款的订单号（购物车里多选时以逗号分隔）、总金额、本单赠送与抵扣的积分，
 * 点 "去付款" 把订单提交到 pay.php。
 * 由签证详情（DetailVisaActivity）和购物车（MainShoppingCartActivity）打开，
 * intent 带 ordersn、amount、send、di 四个文本。
 */
public class SettlementActivity extends BaseFragmentActivity implements View.OnClickListener {
	/** 付款方式，与接口 pay.php 的 pay_type 一致 */
	private static final String PAY_TYPE = "银联支付";
	/**
	 * Message codes sent from the payment thread to handler.
	 */
	private static final int PAY_SUCC = 0, PAY_FAIL = 1;

	private String ordersn;
	/**
	 * Server text from the last failed attempt, or null, in which case the generic failure toast
	 * is shown.
	 */
	private String payMessage;

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Re-enabled on every outcome, so a failed payment can be retried.
			payMent.setEnabled(true);
			if (msg.what == PAY_SUCC) {
				ToastUtils.tMustshow(getApplicationContext(), "付款成功");
				finish();
			} else {
				ToastUtils.tMustshow(getApplicationContext(), payMessage == null ? "付款失败" : payMessage);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settlement_visa);
		Intent intent = getIntent();
		ordersn = intent.getStringExtra("ordersn");
		((TextView) findViewById(R.id.ase_ordersn)).setText(ordersn);
		((TextView) findViewById(R.id.ase_amount)).setText(intent.getStringExtra("amount"));
		((TextView) findViewById(R.id.ase_send)).setText(intent.getStringExtra("send"));
		((TextView) findViewById(R.id.ase_di)).setText(intent.getStringExtra("di"));

		titleInit(1, 0, 0, 1);
		title.setText("结算");
		back.setOnClickListener(this);
		payMentInit(this);
		payMent.setText("去付款");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.stb_back:
			onBackPressed();
			break;
		case R.id.sbb_payment:
			if (ordersn == null || "".equals(ordersn)) {
				ToastUtils.tMustshow(getApplicationContext(), "没有要付款的订单");
			} else {
				// Stays disabled until handler receives the result, so repeated taps cannot submit
				// the same order again while a request is running.
				payMent.setEnabled(false);
				pay();
			}
			break;
		default:
			break;
		}
	}

	/** 在子线程提交付款；返回 rsp 为 succ 算付款成功，否则显示返回的 data 或 "付款失败" */
	private void pay() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, String> map = new HashMap<String, String>();
				map.put("order_id", ordersn);
				map.put("pay_type", PAY_TYPE);
				String json = ListUtills.getPay(map);
				// Cleared at the start of each attempt, so text from an earlier failure is not
				// shown for this one.
				payMessage = null;
				// Stays PAY_FAIL when the request returns null, when the response is not JSON, or
				// when rsp is anything but "succ".
				int what = PAY_FAIL;
				if (json != null) {
					try {
						JSONObject object = new JSONObject(json);
						if ("succ".equals(object.optString("rsp"))) {
							what = PAY_SUCC;
						} else if (object.has("data")) {
							payMessage = object.optString("data");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				handler.sendEmptyMessage(what);
			}
		}).start();
	}
}
