/*
 * Records one purchase line: a visa, a crowd and an insurance, each with its id and a count. Every
 * value, counts included, is a string stored exactly as given, so no numeric check or conversion
 * happens here.
 */
package com.meltavik.yhlx.bean;

/**
 * @Description:    签证保险 Bean类
 */

public class VisaInsurePurchaseBean {
    private String crowd_num;
    private String crowd_id;
    private String insure_num ;
    private String insure_id;
    private String visa_id;

    public VisaInsurePurchaseBean() {
    }

    /**
     * Each id comes before its count (crowd_id, crowd_num, insure_id, insure_num, visa_id), which
     * differs from the field declaration order. All five are strings, so swapped arguments compile
     * without error.
     */
    public VisaInsurePurchaseBean(String crowd_id, String crowd_num, String insure_id, String insure_num, String visa_id) {
        this.crowd_id = crowd_id;
        this.crowd_num = crowd_num;
        this.insure_id = insure_id;
        this.insure_num = insure_num;
        this.visa_id = visa_id;
    }

    public String getCrowd_id() {
        return crowd_id;
    }

    public void setCrowd_id(String crowd_id) {
        this.crowd_id = crowd_id;
    }

    public String getCrowd_num() {
        return crowd_num;
    }

    public void setCrowd_num(String crowd_num) {
        this.crowd_num = crowd_num;
    }

    public String getInsure_id() {
        return insure_id;
    }

    public void setInsure_id(String insure_id) {
        this.insure_id = insure_id;
    }

    public String getInsure_num() {
        return insure_num;
    }

    public void setInsure_num(String insure_num) {
        this.insure_num = insure_num;
    }

    public String getVisa_id() {
        return visa_id;
    }

    public void setVisa_id(String visa_id) {
        this.visa_id = visa_id;
    }

    @Override
    public String toString() {
        // Prints the fields in constructor-argument order, not declaration order.
        return "VisaInsurePurchaseBean{" +
                "crowd_id='" + crowd_id + '\'' +
                ", crowd_num='" + crowd_num + '\'' +
                ", insure_id='" + insure_id + '\'' +
                ", insure_num='" + insure_num + '\'' +
                ", visa_id='" + visa_id + '\'' +
                '}';
    }
}
