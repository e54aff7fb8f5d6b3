package com.meltavik.yhlx.bean;

import java.io.Serializable;

/**
 * 首页广告轮播图bean类
 */
public class AdvertisingBean implements Serializable {

    /**
     * Picture address of the banner. TravelFragment rewrites it to a thumbnail URL before the
     * banner adapter shows it.
     */
    private String picurl;

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }
}
