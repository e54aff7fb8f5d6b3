/*
 * Wraps the result of saving a travel order: the BaseBean parent plus a PayInfoBean.
 */
package com.meltavik.yhlx.bean;

import com.meltavik.yhlx.base.BaseBean;

import java.io.Serializable;

/**
 * 保存订单返回的数据类
 */
public class SaveTravelsOrderBean extends BaseBean implements Serializable {

    /**
     * Null until set; toString then prints data=null.
     */
    private PayInfoBean data;

    public PayInfoBean getData () {
        return data;
    }

    public void setData (PayInfoBean data) {
        this.data = data;
    }

    @Override
    public String toString () {
        return "SaveTravelsOrderBean{" +
                "data=" + data +
                '}';
    }
}
