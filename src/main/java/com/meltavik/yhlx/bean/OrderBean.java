/*
 * Wraps the order-list response: the BaseBean parent plus a public OrderListBean.
 */
package com.meltavik.yhlx.bean;

import com.meltavik.yhlx.base.BaseBean;

/**
 * 我的订单列表
 */
public class OrderBean extends BaseBean {

    public OrderListBean data;

    /**
     * 延时加载
     */
    public OrderListBean getData () {
        // Because of this lazy creation getData never returns null, but reading the public field
        // directly can still give null.
        if (data == null) {
            data = new OrderListBean();
        }
        return data;
    }

    public void setData (OrderListBean data) {
        this.data = data;
    }
}
