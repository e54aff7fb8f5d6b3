/*
 * Holds one visa's details: ids, name, region name, several time values and the entry count as
 * text, plus a list of crowd info entries. Fields are public and also have getters and setters;
 * nothing is validated, and the times stay as strings for the caller to interpret.
 */
package com.meltavik.yhlx.bean;

import java.util.List;

/**
 * 使用说明：签证详情接口请求结果中的Data封装bean类对象
 */
public class VisaDetailDataBean {
    /**
     * Leaves every field null.
     */
    public VisaDetailDataBean() {
    }
    /**
     * Assigns each argument to the field of the same name; crowd_info keeps the caller's list
     * reference, so adding to that list later changes this bean too.
     */
    public VisaDetailDataBean(String id, String visa_name, String district_id,
                              String transact_time, String validity_time, String remain_time,
                              String invitation, String enter_number, String district_name,
                              List<VisaDetailDataCrowdInfoBean> crowd_info) {
        this.id = id;
        this.visa_name = visa_name;
        this.district_id = district_id;
        this.transact_time = transact_time;
        this.validity_time = validity_time;
        this.remain_time = remain_time;
        this.invitation = invitation;
        this.enter_number = enter_number;
        this.district_name = district_name;
        this.crowd_info = crowd_info;
    }

    public String id;
    public String visa_name;
    public String district_id;
    /**
     * transact_time, validity_time and remain_time are text, so any arithmetic on them needs
     * parsing by the caller first.
     */
    public String transact_time;
    public String validity_time;
    public String remain_time;
    public String invitation;
    /**
     * enter_number is a String, so "1" and "01" are different values here.
     */
    public String enter_number;
    public String district_name;
    /**
     * Null until given, so code iterating it must check for null first.
     */
    public List<VisaDetailDataCrowdInfoBean> crowd_info;

    public List<VisaDetailDataCrowdInfoBean> getCrowd_info() {
        return crowd_info;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getEnter_number() {
        return enter_number;
    }

    public String getId() {
        return id;
    }

    public String getInvitation() {
        return invitation;
    }

    public String getRemain_time() {
        return remain_time;
    }

    public String getTransact_time() {
        return transact_time;
    }

    public String getValidity_time() {
        return validity_time;
    }

    public String getVisa_name() {
        return visa_name;
    }

    /**
     * Stores the reference as given, replacing any earlier list; null is accepted.
     */
    public void setCrowd_info(List<VisaDetailDataCrowdInfoBean> crowd_info) {
        this.crowd_info = crowd_info;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public void setEnter_number(String enter_number) {
        this.enter_number = enter_number;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvitation(String invitation) {
        this.invitation = invitation;
    }

    public void setRemain_time(String remain_time) {
        this.remain_time = remain_time;
    }

    public void setTransact_time(String transact_time) {
        this.transact_time = transact_time;
    }

    public void setValidity_time(String validity_time) {
        this.validity_time = validity_time;
    }

    public void setVisa_name(String visa_name) {
        this.visa_name = visa_name;
    }

    @Override
    public String toString() {
        // crowd_info prints through the list's own toString, which calls each
        // VisaDetailDataCrowdInfoBean's toString; a null list prints as crowd_info=null.
        return "VisaDetailDataBean{" +
                "id='" + id + '\'' +
                ", visa_name='" + visa_name + '\'' +
                ", district_id='" + district_id + '\'' +
                ", transact_time='" + transact_time + '\'' +
                ", validity_time='" + validity_time + '\'' +
                ", remain_time='" + remain_time + '\'' +
                ", invitation='" + invitation + '\'' +
                ", enter_number='" + enter_number + '\'' +
                ", district_name='" + district_name + '\'' +
                ", crowd_info=" + crowd_info +
                '}';
    }
}
