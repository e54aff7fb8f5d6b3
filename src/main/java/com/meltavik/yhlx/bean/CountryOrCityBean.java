/*
 * Wraps a CountryOrCityDataBean, reachable as a public field or through getData and setData, as
 * the payload of a BaseBean subclass.
 */
package com.meltavik.yhlx.bean;

import com.meltavik.yhlx.base.BaseBean;

public class CountryOrCityBean extends BaseBean{
    public CountryOrCityDataBean data;

    public CountryOrCityDataBean getData() {
        return data;
    }

    public void setData(CountryOrCityDataBean data) {
        this.data = data;
    }
}
