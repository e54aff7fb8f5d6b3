/*
 * Builds an Alipay order string from server-supplied fields, signs it with RSA and starts the
 * payment on a new thread. setCallback and setPayParams fill the shared fields (callback, payInfo)
 * and return this for chaining. pay() must come after setPayParams, since payInfo stays null until
 * then. The fields are package-visible so PayRunnable and PayResultHandler, which are given this
 * object, can reach them.
 */
package com.taltaza.board.common;

import android.app.Activity;
import android.os.Handler;

import com.taltaza.board.callback2.IntCallback;
import com.taltaza.board.util.Logger;
import com.taltaza.board.util.RsaSigner;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * 支付宝支付.
 * <pre>
 * new AliPayHelper(activity).setCallback(this).setPayParams(...服务器下单返回的字段...).pay();
 * </pre>
 * 结果由 PayResultHandler 回到主线程: callback.onCode(263) 成功, 265 确认中, 264 失败.
 */
public class AliPayHelper {
    final Activity activity;
    IntCallback callback;
    /** 交给支付宝 SDK 的完整请求串 (订单信息 + 签名) */
    String payInfo;
    final Handler handler;

    public AliPayHelper(Activity activity) {
        this.activity = activity;
        this.handler = new PayResultHandler(this);
    }

    public AliPayHelper setCallback(IntCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 用服务器下单返回的字段生成订单信息, 以商户私钥签名.
     *
     * @param partner    合作者身份 ID
     * @param seller     收款支付宝账号
     * @param rsaPrivate 商户私钥 (PKCS8, Base64)
     * @param goodsName  商品名称
     * @param totalPrice 金额 (元)
     * @param outTradeNo 商户订单号
     * @param notifyUrl  服务器异步通知地址
     */
    public AliPayHelper setPayParams(String partner, String seller, String rsaPrivate, String goodsName,
                                     float totalPrice, String outTradeNo, String notifyUrl) {
        String orderInfo = buildOrderInfo(partner, seller, goodsName, totalPrice, outTradeNo, notifyUrl);
        // With no key, the order is not signed. A null sign in either case is logged and replaced
        // with an empty string, so payInfo is still built.
        String sign = rsaPrivate == null ? null : RsaSigner.sign(orderInfo, rsaPrivate);
        if (sign == null) {
            Logger.info("AliPayHelper: order info could not be signed");
            sign = "";
        }
        try {
            // The signature is URL-encoded before it goes into the quoted sign field; UTF-8 is a
            // charset every Java platform supports, so the catch does not run in practice.
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        payInfo = orderInfo + "&sign=\"" + sign + "\"&sign_type=\"RSA\"";
        return this;
    }

    private static String buildOrderInfo(String partner, String seller, String goodsName, float totalPrice,
                                         String outTradeNo, String notifyUrl) {
        StringBuilder sb = new StringBuilder();
        sb.append("partner=\"").append(partner).append('"');
        sb.append("&seller_id=\"").append(seller).append('"');
        sb.append("&out_trade_no=\"").append(outTradeNo).append('"');
        sb.append("&subject=\"").append(goodsName).append('"');
        sb.append("&body=\"").append(goodsName).append('"');
        // Locale.US keeps a dot as the decimal mark, with two places; for example, 12.5f becomes
        // "12.50".
        sb.append("&total_fee=\"").append(String.format(Locale.US, "%.2f", totalPrice)).append('"');
        sb.append("&notify_url=\"").append(notifyUrl).append('"');
        sb.append("&service=\"mobile.securitypay.pay\"");
        sb.append("&payment_type=\"1\"");
        sb.append("&_input_charset=\"utf-8\"");
        // 30 分钟内未付款则关闭交易
        sb.append("&it_b_pay=\"30m\"");
        return sb.toString();
    }

    /**
     * 在后台线程调起支付 (PayTask.pay 会阻塞).
     */
    public void pay() {
        // Each call starts a fresh thread with its own PayRunnable.
        new Thread(new PayRunnable(this)).start();
    }
}
