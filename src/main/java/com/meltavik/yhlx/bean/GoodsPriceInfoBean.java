/*
 * Describes one price option of a product: ids, a name, market and price-type strings, a status, a
 * float room price, info strings, a minimum traveller count and a member price. Every field is
 * public and also has a getter and setter, so reading or writing through either gives the same
 * value. Being Serializable lets a GoodsDetailDataBean that holds these in goods_price be
 * serialized.
 */
package com.meltavik.yhlx.bean;

import java.io.Serializable;

public class GoodsPriceInfoBean implements Serializable {//价格列表

    public int ppa_id;
    public int t_id;
    public String ppa_name;
    public String ppa_market;
    /**
     * Price type stays a string, while ppa_status and ppa_minmun are ints whose value is 0 when
     * never set.
     */
    public String ppa_pricetype;
    public int ppa_status;//是否有效
    /**
     * Both prices are floats defaulting to 0.0f; a float keeps only about seven significant
     * digits, so amounts with many digits are rounded.
     */
    public float ppa_room_price;//价格
    public String ppa_room_info;
    public String ppa_priceinfo;
    public int ppa_minmun;//最低出行人数
    public float member_price;//会员价格

    public float getMember_price() {
        return member_price;
    }

    public int getPpa_id() {
        return ppa_id;
    }

    public String getPpa_market() {
        return ppa_market;
    }

    public int getPpa_minmun() {
        return ppa_minmun;
    }

    public String getPpa_name() {
        return ppa_name;
    }

    public String getPpa_priceinfo() {
        return ppa_priceinfo;
    }

    public String getPpa_pricetype() {
        return ppa_pricetype;
    }

    public String getPpa_room_info() {
        return ppa_room_info;
    }

    public float getPpa_room_price() {
        return ppa_room_price;
    }

    public int getPpa_status() {
        return ppa_status;
    }

    public int getT_id() {
        return t_id;
    }

    public void setMember_price(float member_price) {
        this.member_price = member_price;
    }

    public void setPpa_id(int ppa_id) {
        this.ppa_id = ppa_id;
    }

    public void setPpa_market(String ppa_market) {
        this.ppa_market = ppa_market;
    }

    public void setPpa_minmun(int ppa_minmun) {
        this.ppa_minmun = ppa_minmun;
    }

    public void setPpa_name(String ppa_name) {
        this.ppa_name = ppa_name;
    }

    public void setPpa_priceinfo(String ppa_priceinfo) {
        this.ppa_priceinfo = ppa_priceinfo;
    }

    public void setPpa_pricetype(String ppa_pricetype) {
        this.ppa_pricetype = ppa_pricetype;
    }

    public void setPpa_room_info(String ppa_room_info) {
        this.ppa_room_info = ppa_room_info;
    }

    public void setPpa_room_price(float ppa_room_price) {
        this.ppa_room_price = ppa_room_price;
    }

    public void setPpa_status(int ppa_status) {
        this.ppa_status = ppa_status;
    }

    public void setT_id(int t_id) {
        this.t_id = t_id;
    }

    @Override
    public String toString() {
        // Strings print in quotes and numbers without; float prices go through Float.toString, so
        // 1299.5 prints as 1299.5 and 1300 prints as 1300.0.
        return "GoodsPriceInfoBean{" +
                "ppa_id=" + ppa_id +
                ", t_id=" + t_id +
                ", ppa_name='" + ppa_name + '\'' +
                ", ppa_market='" + ppa_market + '\'' +
                ", ppa_pricetype='" + ppa_pricetype + '\'' +
                ", ppa_status=" + ppa_status +
                ", ppa_room_price=" + ppa_room_price +
                ", ppa_room_info='" + ppa_room_info + '\'' +
                ", ppa_priceinfo='" + ppa_priceinfo + '\'' +
                ", ppa_minmun=" + ppa_minmun +
                ", member_price=" + member_price +
                '}';
    }
}
