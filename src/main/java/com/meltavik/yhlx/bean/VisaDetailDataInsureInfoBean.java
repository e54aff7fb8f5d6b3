/*
 * Describes one insurance option, with its id, name, price and content kept as the strings
 * received. VisaDetailDataCrowdInfoBean holds these in insure_info and preselects the first of
 * them.
 */
package com.meltavik.yhlx.bean;

/**
 * 签证详情/签证列表/（人群/价格详情/保险列表）保险信息
 **/

public class VisaDetailDataInsureInfoBean {//保险信息

    public String id;//				id
    public String insure_name;//		保险名称（无保险时：无保险）
    /**
     * The price is kept as text, so any sum or comparison needs a parse first.
     */
    public String insure_price;//		保险费用
    public String insure_content;//			保险内容

    public VisaDetailDataInsureInfoBean() {
    }

    /**
     * Stores the arguments as given with no checks, so null or empty strings pass straight
     * through.
     */
    public VisaDetailDataInsureInfoBean(String id, String insure_name, String insure_price, String insure_content) {
        this.id = id;
        this.insure_name = insure_name;
        this.insure_price = insure_price;
        this.insure_content = insure_content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInsure_name() {
        return insure_name;
    }

    public void setInsure_name(String insure_name) {
        this.insure_name = insure_name;
    }

    public String getInsure_price() {
        return insure_price;
    }

    public void setInsure_price(String insure_price) {
        this.insure_price = insure_price;
    }

    public String getInsure_content() {
        return insure_content;
    }

    public void setInsure_content(String insure_content) {
        this.insure_content = insure_content;
    }

    @Override
    public String toString() {
        // Lists all four fields in declaration order, with each value quoted.
        return "VisaDetailDataInsureInfoBean{" +
                "id='" + id + '\'' +
                ", insure_name='" + insure_name + '\'' +
                ", insure_price='" + insure_price + '\'' +
                ", insure_content='" + insure_content + '\'' +
                '}';
    }
}
