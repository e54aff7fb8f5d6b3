/*
 * Wraps the product response: the BaseBean parent plus a public ProducBean.
 */
package com.meltavik.yhlx.bean;

import com.meltavik.yhlx.base.BaseBean;

/**
 * 产品数据总bean类
 */
public class ProductDataBean extends BaseBean {

    /**
     * Null until set and not created lazily, so getData can return null.
     */
    public ProducBean data;

    public ProducBean getData() {
        return data;
    }

    public void setData(ProducBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ProductDataBean{" +
                "data=" + data +
                '}';
    }
}
