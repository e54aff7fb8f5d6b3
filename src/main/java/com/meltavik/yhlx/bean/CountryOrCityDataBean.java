/*
 * Groups two lists of CountryOrCityInfoBean, hot and list; both are public, start null and are
 * stored by reference, so the setters do not copy them.
 */
package com.meltavik.yhlx.bean;

import java.util.List;

public class CountryOrCityDataBean {
    public List<CountryOrCityInfoBean> hot;
    public List<CountryOrCityInfoBean> list;

    public List<CountryOrCityInfoBean> getHot() {
        return hot;
    }

    public List<CountryOrCityInfoBean> getList() {
        return list;
    }

    public void setHot(List<CountryOrCityInfoBean> hot) {
        this.hot = hot;
    }

    public void setList(List<CountryOrCityInfoBean> list) {
        this.list = list;
    }
}
