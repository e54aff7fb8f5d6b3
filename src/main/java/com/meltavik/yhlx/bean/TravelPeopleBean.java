/*
 * Wraps a traveller list response: BaseBean fields plus a TravelPeopleDataBean under data, which
 * stays null until setData is called.
 */
package com.meltavik.yhlx.bean;

import com.meltavik.yhlx.base.BaseBean;

/**
 * 使用说明：出行人，不含出行信息的数据封装bean类
 */
public class TravelPeopleBean extends BaseBean{
    private TravelPeopleDataBean data;

    public TravelPeopleDataBean getData() {
        return data;
    }

    public void setData(TravelPeopleDataBean data) {
        this.data = data;
    }
}
