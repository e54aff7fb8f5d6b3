package com.taltaza.board.util;

public class LogUtil {

    // logging is switched off: both methods do nothing
    public static void logWithTag(String tag, String text) {
    }

    public static void log(String text) {
    }
}
