/*
 * Stand-in for Umeng analytics' AnalyticsConfig (com.umeng.analytics): the old launcher switches
 * log encryption; nothing is sent anywhere, so there is nothing to encrypt.
 */
package com.umeng.analytics;

public class AnalyticsConfig {

    private AnalyticsConfig() {
    }

    public static void enableEncrypt(boolean enable) {
    }
}
