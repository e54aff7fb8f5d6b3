/*
 * Wraps one GoodsDetailDataBean as a BaseBean payload and is Serializable; Java serialization of
 * this bean also needs the data object and everything it references to be serializable.
 */
package com.meltavik.yhlx.bean;

import com.meltavik.yhlx.base.BaseBean;

import java.io.Serializable;

public class GoodsDetailBean extends BaseBean implements Serializable{
    private GoodsDetailDataBean data;

    public GoodsDetailDataBean getData() {
        return data;
    }

    public void setData(GoodsDetailDataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GoodsDetailBean{" +
                "data=" + data +
                '}';
    }
}
