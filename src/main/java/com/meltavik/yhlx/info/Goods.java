/*
 * Holds one product record as ten String fields, all filled by the constructor and each readable
 * and replaceable through its own getter and setter. No field is checked or converted, so a null
 * argument is stored as given. Values that look numeric, such as the rating and lowest price, stay
 * text, and callers must parse them themselves.
 */
package com.meltavik.yhlx.info;

/**
 * 包含与产品相关的信息
 *
 *
 */
public class Goods {

    /**
     * This category marker is a free string, and nothing here limits it to the three kinds the
     * note names, so any comparison against it has to match the stored text exactly.
     */
    private String model;//标示产品是 一日游 短途 还是出境
    private String goods_id;// 产品id
    private String goods_name;//产品名字
    private String goods_pic;//产品图片地址
    /**
     * The rating is text like every other field, so sorting or averaging by it needs
     * Integer.parseInt or a similar call, which throws NumberFormatException on non-numeric text.
     */
    private String goods_point;//产品评分
    private String goods_is_wanttogo;//产品是否去过
    private String low_price;//产品最低价
    private String playtime;//出行时间
    private String comment_content;//用户对产品评论的内容
    private String comment_member_pic;//用户头像地址

    /**
     * Arguments follow the field order above. Every parameter is a String, so swapping two of them
     * still compiles and silently stores values in the wrong fields.
     */
    public Goods(String model, String goods_id, String goods_name, String goods_pic, String goods_point,
                 String goods_is_wanttogo, String low_price, String playtime, String comment_content,
                 String comment_member_pic) {
        this.model = model;
        this.goods_id = goods_id;
        this.goods_name = goods_name;
        this.goods_pic = goods_pic;
        this.goods_point = goods_point;
        this.goods_is_wanttogo = goods_is_wanttogo;
        this.low_price = low_price;
        this.playtime = playtime;
        this.comment_content = comment_content;
        this.comment_member_pic = comment_member_pic;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getLow_price() {
        return low_price;
    }

    public void setLow_price(String low_price) {
        this.low_price = low_price;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    public String getGoods_point() {
        return goods_point;
    }

    public void setGoods_point(String goods_point) {
        this.goods_point = goods_point;
    }

    public String getGoods_is_wanttogo() {
        return goods_is_wanttogo;
    }

    public void setGoods_is_wanttogo(String goods_is_wanttogo) {
        this.goods_is_wanttogo = goods_is_wanttogo;
    }

    public String getPlaytime() {
        return playtime;
    }

    public void setPlaytime(String playtime) {
        this.playtime = playtime;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getComment_member_pic() {
        return comment_member_pic;
    }

    public void setComment_member_pic(String comment_member_pic) {
        this.comment_member_pic = comment_member_pic;
    }

}
