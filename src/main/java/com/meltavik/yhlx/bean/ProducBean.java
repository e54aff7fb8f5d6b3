/*
 * Groups the product data of one response: a list of LocalClassBean entries, an introduction text
 * and a list of HotProductBean entries.
 */
package com.meltavik.yhlx.bean;

import java.util.List;

/**
 * 产品数据
 */
public class ProducBean {

    /**
     * All three fields are public and null until set; the getters return the stored lists
     * directly.
     */
    public List<LocalClassBean> local_class;
    public String city_introduction;
    public List<HotProductBean> hot_product;

    public String getCity_introduction() {
        return city_introduction;
    }

    public List<HotProductBean> getHot_product() {
        return hot_product;
    }

    public List<LocalClassBean> getLocal_class() {
        return local_class;
    }

    public void setCity_introduction(String city_introduction) {
        this.city_introduction = city_introduction;
    }

    public void setHot_product(List<HotProductBean> hot_product) {
        this.hot_product = hot_product;
    }

    public void setLocal_class(List<LocalClassBean> local_class) {
        this.local_class = local_class;
    }

    @Override
    public String toString() {
        // Printing the lists calls toString on each element, so the output nests the
        // LocalClassBean and HotProductBean strings.
        return "ProducBean{" +
                "local_class=" + local_class +
                ", city_introduction='" + city_introduction + '\'' +
                ", hot_product=" + hot_product +
                '}';
    }
}
