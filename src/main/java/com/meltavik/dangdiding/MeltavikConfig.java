/*
 * Holds two public constant strings that serve as the entry addresses for the hotel and flight
 * price comparison pages.
 */
package com.meltavik.dangdiding;

public class MeltavikConfig {
    //酒店比价入口网址
    public static final String COMPARE_HOTEL_URL = "https://brands.datahc.com/?languageCode=CS";
    //机票比价入口网址
    public static final String COMPARE_FLIGHTS_ZH_URL = "http://flights.compare-travel.example/zh-CN";
}
