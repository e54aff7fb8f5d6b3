/*
 * Holds one order in the order list, plus a local isChecked selection flag that starts false.
 * getGoodsCodes builds a composite key from two of the fields.
 */
package com.meltavik.yhlx.bean;

/**
 * 我的订单列表数据
 */
public class OrderDataInfoBean {

    private String addtime;
    /**
     * The numeric fields confirm, goods_id, id, order_tabel_type and pay_type default to 0, while
     * o_status is held as a String even though the other codes are ints.
     */
    private int confirm;
    private int goods_id;
    private String goods_img;
    private String goods_name;
    private int id;
    private String model;
    private String o_status;
    private String or_number;
    private int order_tabel_type;
    private int pay_type;
    private String total_price;
    /**
     * isChecked is a local selection state, changed only through setIsChecked.
     */
    private boolean isChecked;

    public OrderDataInfoBean () {
        // Sets the default explicitly; Java would already give false.
        isChecked = false;
    }

    public String getAddtime () {
        return addtime;
    }

    public int getConfirm () {
        return confirm;
    }

    public int getGoods_id () {
        return goods_id;
    }

    public String getGoods_img () {
        return goods_img;
    }

    public String getGoods_name () {
        return goods_name;
    }

    public int getId () {
        return id;
    }

    public String getModel () {
        return model;
    }

    public String getO_status () {
        return o_status;
    }

    public String getOr_number () {
        return or_number;
    }

    public int getOrder_tabel_type () {
        return order_tabel_type;
    }

    public int getPay_type () {
        return pay_type;
    }

    public String getTotal_price () {
        return total_price;
    }

    public boolean isChecked () {
        return isChecked;
    }

    public void setAddtime (String addtime) {
        this.addtime = addtime;
    }

    public void setConfirm (int confirm) {
        this.confirm = confirm;
    }

    public void setGoods_id (int goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_img (String goods_img) {
        this.goods_img = goods_img;
    }

    public void setGoods_name (String goods_name) {
        this.goods_name = goods_name;
    }

    public void setId (int id) {
        this.id = id;
    }

    public void setIsChecked (boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setModel (String model) {
        this.model = model;
    }

    public void setO_status (String o_status) {
        this.o_status = o_status;
    }

    public void setOr_number (String or_number) {
        this.or_number = or_number;
    }

    public void setOrder_tabel_type (int order_tabel_type) {
        this.order_tabel_type = order_tabel_type;
    }

    public void setPay_type (int pay_type) {
        this.pay_type = pay_type;
    }

    public void setTotal_price (String total_price) {
        this.total_price = total_price;
    }

    /**
     * Joins order_tabel_type and id with an underscore; e.g. order_tabel_type 2 and id 57 give
     * "2_57". If both were never set the result is "0_0".
     */
    public String getGoodsCodes () {
        return  getOrder_tabel_type () + "_" + getId ();
    }
}
