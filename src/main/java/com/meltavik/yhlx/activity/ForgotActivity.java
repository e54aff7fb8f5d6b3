/*
 * Lets a user request a password reset. A radio group switches the single input between
 * phone-number and email styles, and the confirm button sends the entered text to a remote
 * endpoint. An inner handler processes the reply and shows the server's message or a failure
 * notice as a toast.
 */
package com.meltavik.yhlx.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码界面
 *
 */
public class ForgotActivity extends BaseFragmentActivity implements
        View.OnClickListener {

    private RadioButton phoneRb, emailRb;
    private RadioGroup groupRg;
    private TableRow row;
    EditText editInfo;
    private TextView zhuyi;
    private Button confair;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_forget_password);
        setTitle("忘记密码");
        findViews();
        viewShows();
        setListens();
    }

    /**
     * @description 页面详情设置
     */
    private void viewShows() {
        setTitle("忘记密码");
    }

    /**
     * @description 设置控件的监听
     */
    private void setListens() {
        // Switching the choice only changes which views are visible and the input hint; any text
        // already typed is kept.
        groupRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup rg, int checkedId) {
                switch (checkedId) {
                    case R.id.aff_phone:
                        row.setVisibility(View.VISIBLE);
                        zhuyi.setVisibility(View.GONE);
                        editInfo.setHint("手机号");
                        break;
                    case R.id.aff_email:
                        editInfo.setHint("个人邮箱");
                        row.setVisibility(View.GONE);
                        zhuyi.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // The activity itself is the click listener, and only the confirm button is registered, so
        // onClick does not check the view id.
        confair.setOnClickListener(this);
    }

    /**
     * 获取控件
     */
    private void findViews() {
        groupRg = (RadioGroup) findViewById(R.id.aff_p_or_e_rg);
        phoneRb = (RadioButton) findViewById(R.id.aff_phone);
        emailRb = (RadioButton) findViewById(R.id.aff_email);
        editInfo = (EditText) findViewById(R.id.aff_editinfo);
        confair = (Button) findViewById(R.id.aff_confirm);
        row = (TableRow) findViewById(R.id.aff_shouji_row);
        zhuyi = (TextView) findViewById(R.id.affp_zhuyi);
    }

    /**
     * @param v 被点击的View
     * @description 控件的点击事件的处理
     */
    public void onClick(View v) {
        // The same field serves both modes, and its trimmed text is always sent under the "email"
        // key.
        String email = editInfo.getText().toString().trim();
        // Input made only of whitespace counts as empty because of the trim above.
        if (TextUtils.isEmpty(email)) {
            Toast.makeText(getApplicationContext(), "请输入个人邮箱", Toast.LENGTH_SHORT).show();
        } else {
            RequestParams params = new RequestParams();
            params.put("email", email);
            // The handler is created with showDialog set to true; 10000 is passed to HttpManager
            // as its timeout value.
            HttpManager.get("https://www.service.example/api/mail.php", params, new ForgotHandler(
                    this, true), 10000);
        }

    }

    /**
     * 忘记密码结果的返回处理
     */
    private class ForgotHandler extends ResponseHandler {

        public ForgotHandler(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        /**
         * Shows the failure toast, then passes the call on to the base handler.
         */
        public void onFailure(int statusCode, Header[] headers,
                              byte[] responseBody, Throwable error) {
            Toast.makeText(getApplicationContext(), "发送失败", Toast.LENGTH_SHORT)
                    .show();
            super.onFailure(statusCode, headers, responseBody, error);
        }

        ;

        public void onSuccess(int statusCode, Header[] headers,
                              byte[] responseBody) {
            // The body is decoded with the platform default charset.
            String result = new String(responseBody);
            if (TextUtils.isEmpty(result)) {
                Toast.makeText(getApplicationContext(), "发送失败", Toast.LENGTH_SHORT).show();
            } else {
                try {
                    JSONObject jsObj = new JSONObject(result);
                    // optString returns an empty string when "data" is missing, so a valid reply
                    // without that field shows an empty toast.
                    String data = jsObj.optString("data");
                    Toast.makeText(getApplicationContext(), data,
                            Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    Toast.makeText(getApplicationContext(), "发送失败", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
            // The base handler runs after the message is shown, on every success path.
            super.onSuccess(statusCode, headers, responseBody);
        }

        ;
    }
}
