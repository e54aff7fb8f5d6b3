/*
 * Carries the payment data sent back after saving a travel order, as plain get/set fields plus a
 * debug string. SaveTravelsOrderBean holds one of these objects as its data.
 */
package com.meltavik.yhlx.bean;

import java.io.Serializable;

/**
 * 支付信息类
 */
public class PayInfoBean implements Serializable {

    private int order_id;
    private String goods_name;
    private String description;
    /**
     * Held as a float, while the other beans in this package keep prices as Strings, so any
     * formatting happens in the caller.
     */
    private float total_price;
    private String partner;
    private String seller;
    /**
     * The key fields are stored and returned as plain Strings with no checks.
     */
    private String rsa_private;
    private String rsa_public;
    private String pay_o_number;
    private String paytime;
    private String pay_fs;
    /**
     * The URL is held as given; nothing here checks its format.
     */
    private String pay_back_url;

    public String getDescription () {
        return description;
    }

    public String getGoods_name () {
        return goods_name;
    }

    public int getOrder_id () {
        return order_id;
    }

    public String getPartner () {
        return partner;
    }

    public String getPay_back_url () {
        return pay_back_url;
    }

    public String getPay_fs () {
        return pay_fs;
    }

    public String getPay_o_number () {
        return pay_o_number;
    }

    public String getPaytime () {
        return paytime;
    }

    public String getRsa_private () {
        return rsa_private;
    }

    public String getRsa_public () {
        return rsa_public;
    }

    public String getSeller () {
        return seller;
    }

    public float getTotal_price () {
        return total_price;
    }

    public void setDescription (String description) {
        this.description = description;
    }

    public void setGoods_name (String goods_name) {
        this.goods_name = goods_name;
    }

    public void setOrder_id (int order_id) {
        this.order_id = order_id;
    }

    public void setPartner (String partner) {
        this.partner = partner;
    }

    public void setPay_back_url (String pay_back_url) {
        this.pay_back_url = pay_back_url;
    }

    public void setPay_fs (String pay_fs) {
        this.pay_fs = pay_fs;
    }

    public void setPay_o_number (String pay_o_number) {
        this.pay_o_number = pay_o_number;
    }

    public void setPaytime (String paytime) {
        this.paytime = paytime;
    }

    public void setRsa_private (String rsa_private) {
        this.rsa_private = rsa_private;
    }

    public void setRsa_public (String rsa_public) {
        this.rsa_public = rsa_public;
    }

    public void setSeller (String seller) {
        this.seller = seller;
    }

    public void setTotal_price (float total_price) {
        this.total_price = total_price;
    }

    @Override
    public String toString () {
        // Prints all twelve fields, including both key fields; total_price uses float's default
        // string form, e.g. 12.5.
        return "PayInfoBean{" +
                "order_id=" + order_id +
                ", goods_name='" + goods_name + '\'' +
                ", description='" + description + '\'' +
                ", total_price=" + total_price +
                ", partner='" + partner + '\'' +
                ", seller='" + seller + '\'' +
                ", rsa_private='" + rsa_private + '\'' +
                ", rsa_public='" + rsa_public + '\'' +
                ", pay_o_number='" + pay_o_number + '\'' +
                ", paytime='" + paytime + '\'' +
                ", pay_fs='" + pay_fs + '\'' +
                ", pay_back_url='" + pay_back_url + '\'' +
                '}';
    }
}
