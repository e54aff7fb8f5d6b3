/*
 * Carries the values for one payment request as a Serializable bean: text fields plus an int
 * order_id and a float total_price, each with a plain getter and setter. Nothing is computed or
 * checked, and toString is the only method with logic, where it hides the value of rsa_private.
 */
package com.meltavik.yhlx.bean;

import java.io.Serializable;

public class VisaPayInfoBean implements Serializable {
    private String pay_o_number;
    private String goods_name;
    /**
     * An int here, unlike the String order_id in VisaOrderDetailBean, so an unset id reads as 0
     * rather than null, and toString does not print it.
     */
    private int order_id;
    /**
     * A float holds most decimal amounts only approximately and reads as 0.0 until set. toString
     * prints Float.toString's form, e.g. 12.5f shows as '12.5'.
     */
    private float total_price;
    private String partner;
    private String seller;
    private String rsa_private;
    private String rsa_public;
    private String pay_back_url;

    public String getGoods_name() {
        return goods_name;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getPartner() {
        return partner;
    }

    public String getPay_back_url() {
        return pay_back_url;
    }

    public String getPay_o_number() {
        return pay_o_number;
    }

    /**
     * Returns the full value, since only toString masks it.
     */
    public String getRsa_private() {
        return rsa_private;
    }

    public String getRsa_public() {
        return rsa_public;
    }

    public String getSeller() {
        return seller;
    }

    public float getTotal_price() {
        return total_price;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public void setPay_back_url(String pay_back_url) {
        this.pay_back_url = pay_back_url;
    }

    public void setPay_o_number(String pay_o_number) {
        this.pay_o_number = pay_o_number;
    }

    public void setRsa_private(String rsa_private) {
        this.rsa_private = rsa_private;
    }

    public void setRsa_public(String rsa_public) {
        this.rsa_public = rsa_public;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public void setTotal_price(float total_price) {
        this.total_price = total_price;
    }

    @Override
    public String toString() {
        // rsa_private prints as *** whenever it is non-null, even when empty, and as null when
        // unset. rsa_public and the other strings print in full.
        return "VisaPayInfoBean{" +
                "pay_o_number='" + pay_o_number + '\'' +
                ", goods_name='" + goods_name + '\'' +
                ", total_price='" + total_price + '\'' +
                ", partner='" + partner + '\'' +
                ", seller='" + seller + '\'' +
                ", rsa_private='" + (rsa_private == null ? null : "***") + '\'' +
                ", rsa_public='" + rsa_public + '\'' +
                ", pay_back_url='" + pay_back_url + '\'' +
                '}';
    }
}
