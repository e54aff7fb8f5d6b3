/*
 * Carries the visa_list of district entries that VisaDistrictBean holds as its data.
 */
package com.meltavik.yhlx.bean;

import java.util.List;

public class VisaDistrictListBean{
    /**
     * Public and unchecked; it is null after the no-arg constructor, and toString then prints
     * "null".
     */
    public List<VisaDistrictDetailBean> visa_list;

    public VisaDistrictListBean() {
    }

    public VisaDistrictListBean(List<VisaDistrictDetailBean> visa_list) {
        this.visa_list = visa_list;
    }

    public List<VisaDistrictDetailBean> getVisa_list() {
        return visa_list;
    }

    public void setVisa_list(List<VisaDistrictDetailBean> visa_list) {
        this.visa_list = visa_list;
    }

    @Override
    public String toString() {
        return "VisaDistrictListBean{" +
                "visa_list=" + visa_list +
                '}';
    }
}
