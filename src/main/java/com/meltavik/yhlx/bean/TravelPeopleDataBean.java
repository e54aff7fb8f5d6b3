/*
 * Pairs the list of TravelInfoBean travellers with a TravelPeopleNumBean of counts; nothing here
 * checks that the list size matches the counts, so callers must not assume it does.
 */
package com.meltavik.yhlx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 使用说明：出行人列表及人数数据bean类
 */
public class TravelPeopleDataBean implements Serializable{
    private List<TravelInfoBean> travel_info;
    private TravelPeopleNumBean travel_num;

    public List<TravelInfoBean> getTravel_info() {
        return travel_info;
    }

    public TravelPeopleNumBean getTravel_num() {
        return travel_num;
    }

    public void setTravel_info(List<TravelInfoBean> travel_info) {
        this.travel_info = travel_info;
    }

    public void setTravel_num(TravelPeopleNumBean travel_num) {
        this.travel_num = travel_num;
    }
}
