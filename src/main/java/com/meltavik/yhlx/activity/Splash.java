/*
 * Serves as a menu screen of five entries, and sets up analytics and update checks on creation.
 * The location entry requests hot data with act=get_hot. On a "succ" reply carrying a "data"
 * object, it opens LocationActivity with that object as a JSON string in the "json" extra. The
 * visa entry opens the visa module's MainActivity, and the flight and hotel entries open
 * CommonWebViewActivity with a fixed "url" extra. The last entry opens YueActivity.
 */
package com.meltavik.yhlx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.cytebex.tool.debug.LogInterface;
import cn.cytebex.tool.debug.LogTool;

import com.loopj.android.http.RequestParams;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.ui.activity.CommonWebViewActivity;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "Splash";
    /**
     * Passed as the first argument of every mLog.v call, and also checked before building the JSON
     * log string.
     */
    private static final boolean DEBUG = true;
    private LogInterface mLog = LogTool.getLogType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        findViewById(R.id.splash_location).setOnClickListener(this);
        findViewById(R.id.splash_visa).setOnClickListener(this);
        findViewById(R.id.splash_jipiao).setOnClickListener(this);
        findViewById(R.id.splash_jiudian).setOnClickListener(this);
        findViewById(R.id.splash_yue).setOnClickListener(this);

        umengAnalytics();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.splash_location:
                RequestParams params = new RequestParams();
                params.put("act", "get_hot");
                // Runs with the base handler's dialog and a 10-second timeout; the anonymous
                // handler reaches Splash's context and mLog directly.
                HttpManager.get("http://www.travel-api.example/api/welcome.php", params, new ResponseHandler(this, true) {
                    @Override
                    public void onFailure(int statusCode,
                                          Header[] headers, byte[] responseBody, Throwable error) {
                        Toast.makeText(Splash.this.getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
                        mLog.v(DEBUG, TAG, "onFailure()");
                        super.onFailure(statusCode, headers, responseBody, error);
                    }

                    @Override
                    public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
                        // The body is decoded with the platform default charset before parsing.
                        final String result = new String(arg2);
                        try {
                            JSONObject obj = new JSONObject(result);
                            // A "fail" reply shows the server's "data" text directly as the toast.
                            if ("fail".equals(obj.optString("rsp"))) {
                                Toast.makeText(Splash.this.getApplicationContext(), obj.optString("data"), Toast.LENGTH_SHORT).show();
                                mLog.v(DEBUG, TAG, "onSuccess() fail");
                            } else if ("succ".equals(obj.optString("rsp"))) {
                                JSONObject dataObj = obj.optJSONObject("data");
                                // A "succ" reply without a "data" object opens nothing and shows
                                // no toast.
                                if (dataObj != null) {
                                    final Intent intent = new Intent(Splash.this, LocationActivity.class);
                                    if (DEBUG)
                                        mLog.v(DEBUG, TAG, "onSuccess() json="
                                                + dataObj.toString());
                                    intent.putExtra("json", dataObj.toString());
                                    Splash.this.startActivity(intent);
                                }
                            } else {
                                // Any other "rsp" value, including a missing one, is treated as a
                                // failed request.
                                Toast.makeText(Splash.this.getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
                                mLog.v(DEBUG, TAG, "onSuccess() !=succ");
                            }
                        } catch (JSONException e) {
                            Toast.makeText(Splash.this.getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
                            mLog.v(DEBUG, TAG, "onSuccess() exception");
                            e.printStackTrace();
                        }
                        // The base handler's onSuccess runs after every branch, including parse
                        // errors.
                        super.onSuccess(arg0, arg1, arg2);
                    }
                }, 10 * 1000);
                break;
            case R.id.splash_visa:
                // Fully qualified because this package has its own MainActivity.
                Intent visaIntent = new Intent(this,
                        com.meltavik.visaapp.activity.MainActivity.class);
                mLog.i(TAG, "OnClick->splash_visa");
                startActivity(visaIntent);
                break;
            case R.id.splash_jipiao:
                // The flight and hotel entries differ only in the URL passed to the same web view
                // screen.
                Intent intent = new Intent(this, CommonWebViewActivity.class);
                intent.putExtra("url", "http://flights.travel-maker.example/zh-CN");
                startActivity(intent);
                break;
            case R.id.splash_jiudian:
                Intent jiudianIntent = new Intent(this, CommonWebViewActivity.class);
                jiudianIntent.putExtra("url", "https://brands.datahc.com/?languageCode=CS");
                startActivity(jiudianIntent);
                break;
            case R.id.splash_yue:
                Intent YueIntent = new Intent(this, YueActivity.class);
                startActivity(YueIntent);
                break;
            default:
                break;
        }
    }

    /**
     * 友盟相关配置
     */
    private void umengAnalytics() {
        // Loads online parameters, turns encryption and debug mode off for analytics, then checks
        // for an app update; this runs on each onCreate.
        MobclickAgent.updateOnlineConfig(this);
        AnalyticsConfig.enableEncrypt(false);
        MobclickAgent.setDebugMode(false);
        UmengUpdateAgent.update(this);
    }
}
