/*
 * Logs a user in with a username and password. It shows a form with register and forgot-password
 * links that open their own screens. The login button checks the inputs locally, then POSTs them,
 * and LoginHandler handles the reply. On success it records the login state and the member and
 * user ids through Utils. It then finishes, first opening MainActivity unless the launching intent
 * asked it not to.
 */
package com.meltavik.yhlx.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;
import com.meltavik.yhlx.utils.Utils;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseFragmentActivity implements View.OnClickListener {

	TextView registerbtn;
	TextView forgetPd;
	private Button login;
	private EditText userEd, pwdEd;
	/**
	 * Read from the "jump" extra in onCreate and true by default. When false, a successful login
	 * only finishes, returning to the caller instead of opening MainActivity.
	 */
	private boolean jump = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null) {
			jump = intent.getBooleanExtra("jump", true);
		}
		setContentView(R.layout.activity_login);
		// findViews must run before setListens and the underline calls, because they use the
		// fields it assigns.
		findViews();
		setListens();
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
		userEd = (EditText) findViewById(R.id.al_userNnme);
		pwdEd = (EditText) findViewById(R.id.al_password);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.al_register:
			intent.setClass(this, RegisterActivty.class);
			startActivity(intent);
			break;
		case R.id.al_forgotPd:
			intent.setClass(this, ForgotActivity.class);
			startActivity(intent);
			break;
		case R.id.al_login:
			// 登录
			String username = userEd.getText().toString().trim();
			String password = pwdEd.getText().toString().trim();
			// The username is checked before the password, so at most one toast is shown, for the
			// first empty field.
			if (checkInput(username, password)) {
				RequestParams params = new RequestParams();
				params.put("name", username);
				params.put("pwd", password);
				// Credentials go in the POST body over HTTPS, and LoginHandler shows a dialog
				// while the request runs.
				HttpManager.post("https://www.travel.example/api/login.php", params, new LoginHandler(this, true), 10000);
			}
			break;
		}
	}

	private boolean checkInput(String username, String password) {
		if (TextUtils.isEmpty(username)) {
			Toast.makeText(this, "请输入用户名", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(password)) {
			Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
		} else {
			return true;
		}
		return false;
	}

	private class LoginHandler extends ResponseHandler {

		public LoginHandler(Context context, boolean showDialog) {
			super(context, showDialog);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
			super.onFailure(statusCode, headers, responseBody, error);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			String result = new String(responseBody);
			// An empty body is treated as failure without trying to parse it.
			if (TextUtils.isEmpty(result)) {
				Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
			} else {
				try {
					JSONObject obj = new JSONObject(result);
					String rsp = obj.optString("rsp");
					if ("succ".equals(rsp)) {
						// 登录成功
						Utils.setLogin(LoginActivity.this, true);
						
						JSONObject dataObj = obj.optJSONObject("data");
						String memberId = dataObj.optString("member_id");
						String userId = dataObj.optString("userid");
						Utils.saveMemberId(LoginActivity.this, memberId);
						Utils.saveUserId(LoginActivity.this, userId);
						
						if (jump) {
							startActivity(new Intent(LoginActivity.this, MainActivity.class));
						}

						finish();
					} else if ("fail".equals(rsp)) {
						String reason = obj.optString("data");
						Toast.makeText(LoginActivity.this, reason, Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
			}
			// The base handler runs after every outcome, including the empty-body and parse-error
			// cases.
			super.onSuccess(statusCode, headers, responseBody);
		}

	}
}
