/*
 * Handler that turns payment results from PayRunnable into a result code on the host's callback
 * and a short toast. Message 1 carries the raw result string, which PayResultBean parses. Message
 * 2 carries a value that is shown as a check result. It is built with the no-argument Handler
 * constructor, so it uses the looper of the thread that creates it.
 */
package com.taltaza.board.common;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.taltaza.board.util.Logger;
import com.meltavik.yhlx.bean.PayResultBean;

class PayResultHandler extends Handler {
    final AliPayHelper host;

    PayResultHandler(AliPayHelper host) {
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                PayResultBean payResult = new PayResultBean((String) msg.obj);
                Logger.info(" resultInfo : " + payResult.getResult());
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // The status maps to a code: 9000 gives 263, 8000 gives 265, and any other
                    // status, including null, gives 264.
                    host.callback.onCode(263);
                    Toast.makeText(host.activity, "支付成功", Toast.LENGTH_SHORT).show();
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    // “8000”代表支付结果确认中
                    if (TextUtils.equals(resultStatus, "8000")) {
                        host.callback.onCode(265);
                        Toast.makeText(host.activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他值判断为支付失败
                        host.callback.onCode(264);
                        Toast.makeText(host.activity, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 2:
                // msg.obj is concatenated into the text, so a null obj shows the word null.
                Toast.makeText(host.activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
