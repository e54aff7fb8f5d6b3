/*
 * An immutable name/value pair for one order-detail row, set only in the constructor.
 */
package com.meltavik.yhlx.bean;

/**
 * 订单详情中的一行：左边是名称（如订单号），右边是对应的值
 */
public class OrderDetailItemInfoBean {

    private String key;
    private String value;

    public OrderDetailItemInfoBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
