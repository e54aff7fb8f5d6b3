/*
 * Wraps a VisaDistrictListBean as the data part of a BaseBean response; the only constructor
 * requires that data.
 */
package com.meltavik.yhlx.bean;

import com.meltavik.yhlx.base.BaseBean;

/**
 * VisaDistrict
 **/
public class VisaDistrictBean extends BaseBean {
    /*	成功时返回的数据部分，具体包含的内容和格式根据接口具体内容而定*/
    public VisaDistrictListBean data;

    public VisaDistrictBean(VisaDistrictListBean data) {
        this.data = data;
    }

    public VisaDistrictListBean getData() {
        return data;
    }

    public void setData(VisaDistrictListBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Appends super.toString() directly after data, with no separator between them.
        return "VisaDistrictBean{" +
                "data=" + data +
                super.toString() +
                '}';
    }
}
