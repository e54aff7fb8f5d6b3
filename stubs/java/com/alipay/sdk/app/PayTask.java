/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask), which is not served in a
 * form with pay(String). Payment is a billing service, so this stand-in never pays on its own:
 * pay(String) answers the SDK's "user cancelled" result (resultStatus 6001). Only a test that calls
 * PayTask.setPaid(true) gets a paid answer (resultStatus 9000); the stand-in then does what the
 * payment service would do and POSTs the order's notify_url with out_trade_no, so the backend
 * replacement can mark the order paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayTask {

    private static volatile boolean paid = false;

    public PayTask(Activity activity) {
    }

    /**
     * Test hook: whether the next pay(...) calls succeed. Off unless a test turns it on.
     */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /**
     * Blocks like the SDK; call it off the main thread.
     *
     * @param payInfo the signed order string (key="value" pairs joined by '&amp;')
     * @return resultStatus={..};memo={..};result={..}
     */
    public String pay(String payInfo) {
        if (!paid) {
            return "resultStatus={6001};memo={用户中途取消};result={}";
        }
        notifyServer(payInfo);
        return "resultStatus={9000};memo={};result={" + payInfo + "&success=\"true\"}";
    }

    private static String field(String payInfo, String key) {
        Matcher m = Pattern.compile("(?:^|&)" + Pattern.quote(key) + "=\"([^\"]*)\"").matcher(payInfo);
        return m.find() ? m.group(1) : null;
    }

    private static void notifyServer(String payInfo) {
        String notifyUrl = field(payInfo, "notify_url");
        String outTradeNo = field(payInfo, "out_trade_no");
        if (notifyUrl == null || outTradeNo == null) {
            return;
        }
        String totalFee = field(payInfo, "total_fee");
        HttpURLConnection conn = null;
        try {
            String body = "out_trade_no=" + URLEncoder.encode(outTradeNo, "UTF-8")
                    + "&trade_status=TRADE_SUCCESS"
                    + "&total_fee=" + URLEncoder.encode(totalFee == null ? "" : totalFee, "UTF-8");
            conn = (HttpURLConnection) new URL(notifyUrl).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            conn.getResponseCode();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
