/*
 * Holds one entry of the goods list: an int id and seven strings for name, pictures, price, market
 * price, model and goods_tpmb. Both prices are strings, so any ordering or arithmetic on them
 * needs the caller to parse them first. Every field is private and reached only through its getter
 * and setter.
 */
package com.meltavik.yhlx.bean;

public class GoodsInfoBean {
    private int goods_id;
    private String goods_name;
    private String goods_pic;
    /**
     * Sale price and market price stay strings here, whereas GoodsPriceInfoBean keeps its prices
     * as floats, so values moved between the two need conversion.
     */
    private String goods_price;
    private String model;
    /**
     * A String here but an int in GoodsDetailDataBean, so copying it across needs
     * Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
     */
    private String goods_tpmb;
    private String goods_img;
    private String goods_market_price;

    public int getGoods_id() {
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

    public String getGoods_tpmb() {
        return goods_tpmb;
    }

    public String getModel() {
        return model;
    }

    public void setGoods_id(int goods_id) {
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

    public void setGoods_tpmb(String goods_tpmb) {
        this.goods_tpmb = goods_tpmb;
    }

    public void setModel(String model) {
        this.model = model;
    }

    @Override
    public String toString() {
        // Strings print in quotes and the id without quotes; a null string field prints as 'null'
        // inside quotes, not as an empty string.
        return "GoodsInfoBean{" +
                "goods_id=" + goods_id +
                ", goods_name='" + goods_name + '\'' +
                ", goods_pic='" + goods_pic + '\'' +
                ", goods_price='" + goods_price + '\'' +
                ", model='" + model + '\'' +
                ", goods_tpmb='" + goods_tpmb + '\'' +
                ", goods_img='" + goods_img + '\'' +
                ", goods_market_price='" + goods_market_price + '\'' +
                '}';
    }
}
