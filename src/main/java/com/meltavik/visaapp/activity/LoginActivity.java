/*
 * Collects an account (phone or email) and a password, checks that neither is empty, then posts
 * them as name and pwd to the login endpoint while a progress dialog shows. When the reply has rsp
 * "succ" and a data object, it marks the user as logged in, stores member_id and userid through
 * Utils, and opens MainActivity. Other replies and failures dismiss the dialog and, in most cases,
 * show a toast. The two underlined links open the forgot-password and registration screens.
 */
package com.meltavik.visaapp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.meltavik.visaapp.info.LoginInfo;
import com.meltavik.visaapp.utils.ToastUtils;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.utils.Utils;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseFragmentActivity implements
		View.OnClickListener {
	TextView registerbtn;// 注册
	TextView forgetPd;// 忘记密码
	private Button login;// 登陆
	private EditText accountEt;// 账号
	private EditText pdEt;// 密码
	private ProgressDialog mDialog;

	/**
	 * Filled by login() from the input fields and read by requestLogin() when building the
	 * request.
	 */
	String UserName = null;
	String password = null;
	private LoginInfo loginInfo;
	public static final String ACTION = "action.com.meltavik.visaapp.activity.LoginActivity";
	public static final String CATEGORY = "category.com.meltavik.visaapp.activity.LoginActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_visa);
		findViews();//实例化控件
		setListens();
		// One dialog is reused across all login attempts.
		mDialog = new ProgressDialog(this);
		loginInfo = new LoginInfo();

		// 给文字加下划线
		forgetPd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		registerbtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
	}

	private void setListens() {
		registerbtn.setOnClickListener(this);
		forgetPd.setOnClickListener(this);
		login.setOnClickListener(this);
	}

	private void findViews() {
		registerbtn = (TextView) findViewById(R.id.al_register);
		forgetPd = (TextView) findViewById(R.id.al_forgotPd);
		login = (Button) findViewById(R.id.al_login);
		accountEt = (EditText) findViewById(R.id.al_userNnme);
		pdEt = (EditText) findViewById(R.id.al_password);
	}

	@Override
	public void onClick(View v) {
		// The same intent serves both navigation cases; the login case does not use it.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.al_login://登录
			login();
			break;
		case R.id.al_forgotPd://忘记密码
			intent.setClass(LoginActivity.this, ForgotActivity.class);
			startActivity(intent);
			break;
		case R.id.al_register://注册
			intent.setClass(LoginActivity.this, RegisterActivty.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	private void login() {
		UserName = accountEt.getText().toString();
		password = pdEt.getText().toString();
		if (UserName == null || "".equals(UserName)) {
			Toast.makeText(getApplicationContext(), "请输入手机或邮箱", Toast.LENGTH_SHORT).show();
		} else {
			if (password == null || "".equals(password)) {
				Toast.makeText(getApplicationContext(), "请输入密码", Toast.LENGTH_SHORT).show();
			} else {
				requestLogin();
			}
		}
	}

	private void requestLogin() {
		// Dismissing first closes any dialog left from an earlier attempt before its message is
		// reset and it is shown again.
		mDialog.dismiss();
		mDialog.setMessage("正在登录...");
		mDialog.show();
		AsyncHttpClient cline = new AsyncHttpClient();
		RequestParams rp = new RequestParams();
		rp.put("name", UserName);
		rp.put("pwd", password);
		cline.post("https://www.visa-service.example/api_ddd//login.php",rp, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,byte[] responseBody) {
				if (statusCode == 200) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
						}
					});
					String json = new String(responseBody);
					Log.e("login", json);
					if (json != null) {
						JSONObject jsonObject;
						try {
							jsonObject = new JSONObject(json);
							if (jsonObject.has("rsp")) {
								String rsp = jsonObject.getString("rsp");
								if ("succ".equals(rsp)) {// 判断请求是否成功
									if (jsonObject.has("data")) {// 判断data是否为空
										JSONObject Obj = jsonObject.getJSONObject("data");
										Gson gson = new Gson();
										// The parsed LoginInfo is kept only in the loginInfo
										// field.
										loginInfo = gson.fromJson(Obj.toString(),LoginInfo.class);
										mDialog.dismiss();
										Utils.setLogin(LoginActivity.this, true);//设置登录状态为true
											// optString returns an empty string for a missing key,
											// so an absent member_id or userid is saved as "".
											JSONObject dataObj = jsonObject.optJSONObject("data");
											String memberId = dataObj.optString("member_id");
											String userId = dataObj.optString("userid");
											Utils.saveMemberId(LoginActivity.this,memberId);
											Utils.saveUserId(LoginActivity.this,userId);
										Intent intent = new Intent(LoginActivity.this,MainActivity.class);
										startActivity(intent);
									}
								} else {
									// Any rsp other than "succ" is reported as a weak network.
									mDialog.dismiss();
									ToastUtils.tMustshow(
													getApplicationContext(),"当前网络不给力！！！");
								}
							} else {
								// A reply without rsp only closes the dialog, with no message.
								mDialog.dismiss();
							}}catch (JSONException e) {
								Log.e("JSONException", e.toString());
								e.printStackTrace();
								mDialog.dismiss();
								ToastUtils.tMustshow(getApplicationContext(),"当前网络不给力！！！");
							}
					}
				} else {
					// A non-200 status delivered as success is reported as a timeout.
					mDialog.dismiss();
					ToastUtils.tMustshow(getApplicationContext(),"链接超时！！！");
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,byte[] responseBody, Throwable error) {

				// Transport failures and error statuses land here and ask the user to check the
				// network.
				mDialog.dismiss();
				ToastUtils.tMustshow(getApplicationContext(),"请检查当前网络状态...");
			}
		});
	}
}
