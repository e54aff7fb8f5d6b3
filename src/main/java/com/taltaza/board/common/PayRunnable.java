/*
 * Runnable that starts a payment with the host's activity and payInfo, then sends the returned
 * result string to the host's handler as message 1.
 */
package com.taltaza.board.common;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayRunnable implements Runnable {
    final AliPayHelper host;

    PayRunnable(AliPayHelper host) {
        this.host = host;
    }

    @Override
    public void run() {
        try {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(host.activity);
            // 调用支付接口，获取支付结果
            String result = alipay.pay(host.payInfo);

            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            host.handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
