/*
 * Immutable pair of a city's id and name, both kept as the strings given.
 */
package com.meltavik.yhlx.info;

/**
 * 旧版城市列表的一个城市
 */
public class City {

    private String cityId;
    private String cityName;

    public City(String cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
