/*
 * Wraps the result of saving a visa order: the BaseBean parent plus a VisaPayInfoBean.
 */
package com.meltavik.yhlx.bean;

import com.meltavik.yhlx.base.BaseBean;

import java.io.Serializable;

/**
 * 保存订单返回的数据类
 */
public class SaveVisaOrderBean extends BaseBean implements Serializable {

    /**
     * Null until set; toString then prints data=null.
     */
    private VisaPayInfoBean data;

    public VisaPayInfoBean getData () {
        return data;
    }

    public void setData (VisaPayInfoBean data) {
        this.data = data;
    }

    @Override
    public String toString () {
        return "SaveVisaOrderBean{" +
                "data=" + data +
                '}';
    }
}
