/*
 * Holds one day of the itinerary list: day_th, day_num, a title, text info and a list of
 * DayPlanInfoBean entries.
 */
package com.meltavik.yhlx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 行程清单实体类
 */
public class ProductInfoBean implements Serializable {

    /**
     * day_th and day_num are separate ints that default to 0; nothing here checks one against the
     * other.
     */
    private int day_th;
    private String day_title;
    private String trip_info;
    private int day_num;
    /**
     * The list reference is stored and returned as it is, so it stays null until set.
     */
    private List<DayPlanInfoBean> day_plan;

    public int getDay_num() {
        return day_num;
    }

    public List<DayPlanInfoBean> getDay_plan() {
        return day_plan;
    }

    public int getDay_th() {
        return day_th;
    }

    public String getDay_title() {
        return day_title;
    }

    public String getTrip_info() {
        return trip_info;
    }

    public void setDay_num(int day_num) {
        this.day_num = day_num;
    }

    public void setDay_plan(List<DayPlanInfoBean> day_plan) {
        this.day_plan = day_plan;
    }

    public void setDay_th(int day_th) {
        this.day_th = day_th;
    }

    public void setDay_title(String day_title) {
        this.day_title = day_title;
    }

    public void setTrip_info(String trip_info) {
        this.trip_info = trip_info;
    }

    @Override
    public String toString() {
        // Prints day_plan through List.toString, which calls toString on each element.
        return "ProductInfoBean{" +
                "day_th=" + day_th +
                ", day_title='" + day_title + '\'' +
                ", trip_info='" + trip_info + '\'' +
                ", day_num=" + day_num +
                ", day_plan=" + day_plan +
                '}';
    }
}
