/*
 * Wraps one VisaOrderUserInfoBean as data on top of BaseBean. toString prints only data, through
 * that bean's own toString or as data=null, and nothing from BaseBean.
 */
package com.meltavik.yhlx.bean;

import com.meltavik.yhlx.base.BaseBean;

/**
 * 完善资料  用户资料
 */
public class VisaPerfectUserInfoBean extends BaseBean {
    private VisaOrderUserInfoBean data;

    public VisaOrderUserInfoBean getData() {
        return data;
    }

    public void setData(VisaOrderUserInfoBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "VisaPerfectUserInfoBean{" +
                "data=" + data +
                '}';
    }
}
