/*
 * Turns failed server requests into toast messages. One method maps a numeric error code to a
 * string resource, and the other shows the server's own message text.
 */
package com.taltaza.board.handler;

import android.content.Context;

import com.taltaza.board.util.ToastUtil;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;

/**
 * 统一网络错误处理部分
 */
public class NetWorkDataStatusHandler {

    private static final String TAG = "helper.handler.NetWorkDataStatusHandler";
    private static final Logger logger = LogTool.getLogger();
    private static final boolean LOG_ENABLED = true;

    private Context context;


    /**
     * 根据错误码提示获取数据失败的原因
     *
     * @param context           上下文对象Context
     * @param errorCodeFromJson errc
     */
    public static void showRequestError(Context context, int errorCodeFromJson) {
        // Codes other than 258, 259 and 260 keep this generic failure message, so an unknown code
        // still produces a toast.
        int messageResource = R.string.http_requeset_failed;
        switch (errorCodeFromJson) {
            case 258:// 当前请求有错误
                messageResource = R.string.http_requeset_wrong;
                break;
            case 259:// 当前请求不可用
                messageResource = R.string.http_requeset_none;
                break;
            case 260:// 当前请求重复
                messageResource = R.string.http_requeset_repeat;
                break;
        }
        ToastUtil.showResource(context, messageResource);
    }

    public static void showErrorMessage(Context context, int errorCodeFromJson,
                                        String errorMessageFromJson) {
        // The error code is not consulted here; only the message text from the server is shown.
        ToastUtil.show(context, errorMessageFromJson);
    }

}
