package com.taltaza.board.util;

import android.util.Log;

/**
 * 日志工具类
 * 
 */
public class Logger {

    /**
     * 日志标识
     */
    private static final String TAG = "OPlayer";

    /**
     * 指定日志是否输出
     */
    private static boolean enabled = true;

    /**
     * Send a DEBUG log message, regardless of whether logging is enabled.
     */
    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Send a DEBUG log message.
     */
    public static void debug(String TAG, String msg) {
        // The TAG parameter shadows the class constant, so the caller's tag is used.
        if (enabled) Log.d(TAG, msg);
    }

    /**
     * Send a DEBUG log message and log the exception.
     *
     * @param tr An exception to log
     */
    public static void debug(String TAG, String msg, Throwable tr) {
        if (enabled) Log.d(TAG, msg, tr);
    }

    /**
     * Send an ERROR log message and log the exception.
     *
     * @param tr An exception to log
     */
    public static void error(String msg, Throwable tr) {
        if (enabled) Log.e(TAG, msg, tr);
    }

    /**
     * Send an ERROR log message and log the exception.
     */
    public static void error(Throwable tr) {
        // Logs an empty message so that only the throwable's trace is shown.
        if (enabled) Log.e(TAG, "", tr);
    }

    /**
     * 是否开启调试
     */
    public static void setEnabled(boolean isEnabled) {
        // enabled is static, so this switches logging for every caller in the process except
        // debug(String).
        enabled = isEnabled;
    }

    /**
     * 是否启用日志
     */
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Send an INFO log message.
     */
    public static void info(String msg) {
        if (enabled) Log.i(TAG, msg);
    }

    /**
     * Send an INFO log message.
     */
    public static void info(String TAG, String msg) {
        if (enabled) Log.i(TAG, msg);
    }

    /**
     * Send a INFO log message and log the exception.
     *
     * @param tr An exception to log
     */
    public static void info(String TAG, String msg, Throwable tr) {
        if (enabled) Log.i(TAG, msg, tr);
    }

    /**
     * 指定ERROR日志记录日志信息
     */
    public static void error(String msg) {
        if (enabled) Log.e(TAG, msg);
    }

    /**
     * Send an ERROR log message.
     */
    public static void error(String TAG, String msg) {
        if (enabled) Log.e(TAG, msg);
    }

    /**
     * Send a ERROR log message and log the exception.
     *
     * @param tr  An exception to log
     */
    public static void error(String TAG, String msg, Throwable tr) {
        if (enabled) Log.e(TAG, msg, tr);
    }

    /**
     * 如果给定的字符串不为空，则将其打印为ERROR级别
     */
    public static void errorIfNotNull(String str) {
        if (enabled) {
            // Null strings are skipped entirely, not logged as text.
            if (str != null) Logger.error(str);
        }
    }

}
