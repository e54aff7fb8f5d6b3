/*
 * Holds one hot-product entry as plain get/set state, with no logic beyond a debug string. Four
 * fields are public and the other seven are private, and each has a getter and a setter.
 * ProducBean keeps a list of these entries.
 */
package com.meltavik.yhlx.bean;

import java.io.Serializable;

/**
 * 热门商品bean类
 */
public class HotProductBean implements Serializable {
    /**
     * These four fields are public, so callers can read or write them directly or through their
     * accessors; both routes touch the same storage. The int fields default to 0 and the String
     * fields to null until something sets them.
     */
    public int t_id;
    public String t_name;
    public String pic;
    public int goods_tpmb;
    /**
     * Both prices are held as Strings and never parsed here. Any arithmetic or comparison needs
     * the caller to parse them and to handle null or non-numeric text.
     */
    private String goods_market_price;
    private String goods_id;
    private String goods_name;
    private String goods_img;
    private String model;
    private String goods_price;
    private String goods_pic;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_market_price() {
        return goods_market_price;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public int getGoods_tpmb() {
        return goods_tpmb;
    }

    public String getModel() {
        return model;
    }

    public String getPic() {
        return pic;
    }

    public int getT_id() {
        return t_id;
    }

    public String getT_name() {
        return t_name;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public void setGoods_market_price(String goods_market_price) {
        this.goods_market_price = goods_market_price;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setGoods_tpmb(int goods_tpmb) {
        this.goods_tpmb = goods_tpmb;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setT_id(int t_id) {
        this.t_id = t_id;
    }

    public void setT_name(String t_name) {
        this.t_name = t_name;
    }

    @Override
    public String toString() {
        // Lists all eleven fields in declaration order and quotes each String; a null String
        // prints as 'null', e.g. goods_name='null'.
        return "HotProductBean{" +
                "t_id=" + t_id +
                ", t_name='" + t_name + '\'' +
                ", pic='" + pic + '\'' +
                ", goods_tpmb=" + goods_tpmb +
                ", goods_market_price='" + goods_market_price + '\'' +
                ", goods_id='" + goods_id + '\'' +
                ", goods_name='" + goods_name + '\'' +
                ", goods_img='" + goods_img + '\'' +
                ", model='" + model + '\'' +
                ", goods_price='" + goods_price + '\'' +
                ", goods_pic='" + goods_pic + '\'' +
                '}';
    }
}
