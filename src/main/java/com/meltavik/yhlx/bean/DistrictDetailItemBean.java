/*
 * Describes one district of a country: country and district ids, a name, an explanation text and
 * its visa options as DistrictVisaDetailItemBean items. An instance is either built empty and
 * filled by setters, or built at once by the five-argument constructor. Every field is private and
 * reached only through its getter and setter.
 */
package com.meltavik.yhlx.bean;

import java.util.List;

public class DistrictDetailItemBean {

    private int country_id;
    private int district_id;
    private String district_name;
    private String district_explain;
    private List<DistrictVisaDetailItemBean> visa_nameList;

    /**
     * Leaves both ids at 0, and the name, the explanation and the visa list at null, until setters
     * run.
     */
    public DistrictDetailItemBean(){

    }

    /**
     * Stores each argument as given; the list reference is shared, so later changes to the
     * caller's list also show up in this bean.
     */
    public DistrictDetailItemBean(int country_id, int district_id, String district_name, String district_explain, List<DistrictVisaDetailItemBean> visa_nameList){
        this.country_id = country_id;
        this.district_id = district_id;
        this.district_name = district_name;
        this.district_explain = district_explain;
        this.visa_nameList = visa_nameList;
    }

    public int getCountry_id() {
        return country_id;
    }

    public String getDistrict_explain() {
        return district_explain;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public String getDistrict_name() {
        return district_name;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this bean's
     * contents.
     */
    public List<DistrictVisaDetailItemBean> getVisa_nameList() {
        return visa_nameList;
    }

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }

    public void setDistrict_explain(String district_explain) {
        this.district_explain = district_explain;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public void setVisa_nameList(List<DistrictVisaDetailItemBean> visa_nameList) {
        this.visa_nameList = visa_nameList;
    }

    @Override
    public String toString() {
        // visa_nameList prints through the list's toString, which in turn uses each
        // DistrictVisaDetailItemBean's own toString; a null list prints as null.
        return "DistrictDetailItemBean{" +
                "country_id=" + country_id +
                ", district_id=" + district_id +
                ", district_name='" + district_name + '\'' +
                ", district_explain='" + district_explain + '\'' +
                ", visa_nameList=" + visa_nameList +
                '}';
    }
}
