/*
 * Visa detail response: BaseBean fields plus one VisaDetailDataBean, supplied through the
 * constructor or setData; the no-argument constructor leaves data null, and toString shows only
 * data.
 */
package com.meltavik.yhlx.bean;

import com.meltavik.yhlx.base.BaseBean;

/**
 * 使用说明：签证详情接口请求结果封装对象
 */
public class VisaDetailBean extends BaseBean{
    private VisaDetailDataBean data;

    public VisaDetailBean() {
    }

    public VisaDetailBean(VisaDetailDataBean data) {
        this.data = data;
    }

    public VisaDetailDataBean getData() {
        return data;
    }

    public void setData(VisaDetailDataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "VisaDetailBean{" +
                "data=" + data +
                '}';
    }
}
