/*
 * Collects phone, email and password from a sign-up form and checks them in checkInput. If they
 * pass, it posts all three fields to the registration endpoint through HttpManager with a
 * 10-second timeout. RegisterHandler reads the JSON reply and shows a toast. Only a reply whose
 * "succ" text contains the success phrase closes the screen. The login link simply finishes this
 * activity, returning to whatever screen opened it.
 */
package com.meltavik.yhlx.activity;

import android.content.Context;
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivty extends BaseFragmentActivity implements View.OnClickListener {
    TextView loginTv;
    Button register;
    private EditText phoneEd;
    private EditText pwdEd;
    private EditText emailEd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_register);
        findViews();
        setTitle("注册");
        setListens();
    }

    private void setListens() {
        register.setOnClickListener(this);
        loginTv.setOnClickListener(this);
    }

    private void findViews() {
        register = (Button) findViewById(R.id.afr_register);
        loginTv = (TextView) findViewById(R.id.afr_login);
        phoneEd = (EditText) findViewById(R.id.ar_userNnme);
        pwdEd = (EditText) findViewById(R.id.ar_password);
        emailEd = (EditText) findViewById(R.id.ar_email);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.afr_register:
                // Values are trimmed before both validation and sending, so surrounding spaces
                // never count toward the 8–16 password length.
                String phone = phoneEd.getText().toString().trim();
                String password = pwdEd.getText().toString().trim();
                String email = emailEd.getText().toString().trim();
                if (checkInput(phone, password, email)) {
                    RequestParams params = new RequestParams();
                    // Phone and email are both sent even when only one of them passed validation,
                    // so the other may be empty.
                    params.put("phone", phone);
                    params.put("email", email);
                    params.put("pwd", password);
                    // The true flag asks the base handler for its dialog while the request runs.
                    HttpManager.post("https://www.travel-api.example/api/register.php", params, new RegisterHandler(this, true),
                            10 * 1000);
                }
                break;
            case R.id.afr_login:
                finish();
                break;
        }
    }

    private class RegisterHandler extends ResponseHandler {
        public RegisterHandler(Context context, boolean needDialog) {
            super(context, needDialog);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            String result = new String(responseBody);
            if (TextUtils.isEmpty(result)) {
                Toast.makeText(RegisterActivty.this, "注册失败", Toast.LENGTH_SHORT).show();
            } else {
                try {
                    JSONObject obj = new JSONObject(result);
                    // optString returns "" for a missing key, so a reply without "succ" falls
                    // through to the "rsp" check instead of throwing. A reply that matches neither
                    // branch shows no message.
                    if (obj.optString("succ").contains("注册成功")) {
                        Toast.makeText(RegisterActivty.this, "注册成功", Toast.LENGTH_SHORT).show();
                        RegisterActivty.this.finish();
                    } else if (obj.optString("rsp").equals("fail")) {
                        // The server's reason is shown as given; an empty or missing "data" falls
                        // back to the generic failure text.
                        String failReason = obj.optString("data");
                        if (TextUtils.isEmpty(failReason)) {
                            Toast.makeText(RegisterActivty.this, "注册失败", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(RegisterActivty.this, failReason, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    Toast.makeText(RegisterActivty.this, "注册失败", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
            // The base handler's onSuccess runs on every path, including after a JSON parse error.
            super.onSuccess(statusCode, headers, responseBody);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            Toast.makeText(RegisterActivty.this, "注册失败", Toast.LENGTH_SHORT).show();
            super.onFailure(statusCode, headers, responseBody, error);
        }
    }

    private boolean checkInput(String phone, String password, String email) {
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(email)) {
            Toast.makeText(this, "请输入手机号或个人邮箱", Toast.LENGTH_SHORT).show();
        } else {
            // The phone must be exactly 11 digits beginning with 13, 15 or 18, with the third
            // digit limited by the character classes.
            Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");
            Matcher m = p.matcher(phone);

            String check = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
            Pattern regex = Pattern.compile(check);
            Matcher matcher = regex.matcher(email);

            // An empty field never matches its pattern, so a blank phone depends entirely on the
            // email, and a blank email on the phone.
            if (m.matches() || matcher.matches()) {
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                } else {
                    if (password.length() >= 8 && password.length() <= 16) {
                        return true;
                    } else {
                        Toast.makeText(this, "请输入8-16字符作为密码", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(this, "请输入正确的手机号或邮箱", Toast.LENGTH_SHORT).show();
            }
        }
        return false;
    }
}
