/*
 * Holds one page of orders and its paging counters. getOrderData creates an empty list on first
 * use, so callers can iterate or add to it without checking for null.
 */
package com.meltavik.yhlx.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单数据bean类
 */
public class OrderListBean {

    /**
     * Public, so direct reads may still see null; only getOrderData replaces null with a new
     * ArrayList.
     */
    public List<OrderDataInfoBean> orderData;

    /**
     * The counters start at 0 and are stored separately; nothing derives totalpage from totalnum
     * and pagenum or checks that they agree.
     */
    public int totalnum = 0; // 总数
    public int pagenum = 0; // 每页显示的项数
    public int offset = 0;
    public int totalpage = 0; // 总页数

    public int getOffset () {
        return offset;
    }

    public List<OrderDataInfoBean> getOrderData () {
        // The created list is kept in the field, so items added to the returned list stay in this
        // bean.
        if (orderData == null) {
            orderData = new ArrayList<OrderDataInfoBean>();
        }
        return orderData;
    }

    public int getPagenum () {
        return pagenum;
    }

    public int getTotalnum () {
        return totalnum;
    }

    public int getTotalpage () {
        return totalpage;
    }

    public void setOffset (int offset) {
        this.offset = offset;
    }

    public void setOrderData (List<OrderDataInfoBean> orderData) {
        this.orderData = orderData;
    }

    public void setPagenum (int pagenum) {
        this.pagenum = pagenum;
    }

    public void setTotalnum (int totalnum) {
        this.totalnum = totalnum;
    }

    public void setTotalpage (int totalpage) {
        this.totalpage = totalpage;
    }
}
