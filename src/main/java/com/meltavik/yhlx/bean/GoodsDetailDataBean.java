/*
 * Holds the full detail of one product: identity, start and end cities, payment settings, the
 * price options as GoodsPriceInfoBean items, the product introduction as ProductInfoBean items,
 * display strings and a want-to-go state. Because it is Serializable, every field's runtime value
 * must also be serializable when the object is written out; String is, GoodsPriceInfoBean is, and
 * a standard ArrayList is when its elements are. All fields are private and reached only through
 * their getter and setter pairs.
 */
package com.meltavik.yhlx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure; adding,
 * removing or retyping a field makes copies serialized earlier fail to deserialize.
 */
public class GoodsDetailDataBean implements Serializable{
    private int id;//商品ID
    private String number;//商品代码
    private String name;//商品名字
    private String end_cityname;//商品游玩的地方
    private String insurance;//保险信息
    private int payment;//付款方式
    /**
     * An int, unlike goods_minprice and goods_mkprice, which are strings, so a deposit with a
     * fractional part cannot be held here.
     */
    private int deposit;//订金
    private int pay_confirm;//是否需填写付款确认单
    private String pay_remarks;//支付备注
    /**
     * Both lists are stored and returned by reference and start null; editing the list returned by
     * a getter changes this object.
     */
    private List<GoodsPriceInfoBean> goods_price;//价格列表
    private String goods_img;//轮播图片
    private List<ProductInfoBean> goods_info;//产品介绍
    /**
     * An int here but a String in GoodsInfoBean, so moving the value between the two needs
     * Integer.parseInt or String.valueOf.
     */
    private int goods_tpmb;
    /**
     * Minimum and market prices are kept as strings, so comparing or adding them needs parsing
     * first; both are null until set.
     */
    private String goods_minprice;
    private String goods_mkprice;
    /**
     * Kept as int rather than boolean, and this class gives no meaning to any particular value; 0
     * is the value when the field is never set.
     */
    private int have_order;
    private int is_wantgo;
    /**
     * A string, while the matching is_wantgo is an int, so the two are set and read independently.
     */
    private String wantgo_id;
    private String start_cityname;
    private String telphone;
    private String t_highlight;

    public int getDeposit() {
        return deposit;
    }

    public String getEnd_cityname() {
        return end_cityname;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public List<ProductInfoBean> getGoods_info() {
        return goods_info;
    }

    public String getGoods_minprice() {
        return goods_minprice;
    }

    public String getGoods_mkprice() {
        return goods_mkprice;
    }

    public List<GoodsPriceInfoBean> getGoods_price() {
        return goods_price;
    }

    public int getGoods_tpmb() {
        return goods_tpmb;
    }

    public int getHave_order() {
        return have_order;
    }

    public int getId() {
        return id;
    }

    public String getInsurance() {
        return insurance;
    }

    public int getIs_wantgo() {
        return is_wantgo;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public int getPay_confirm() {
        return pay_confirm;
    }

    public String getPay_remarks() {
        return pay_remarks;
    }

    public int getPayment() {
        return payment;
    }

    public String getStart_cityname() {
        return start_cityname;
    }

    public String getT_highlight() {
        return t_highlight;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getWantgo_id() {
        return wantgo_id;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public void setEnd_cityname(String end_cityname) {
        this.end_cityname = end_cityname;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public void setGoods_info(List<ProductInfoBean> goods_info) {
        this.goods_info = goods_info;
    }

    public void setGoods_minprice(String goods_minprice) {
        this.goods_minprice = goods_minprice;
    }

    public void setGoods_mkprice(String goods_mkprice) {
        this.goods_mkprice = goods_mkprice;
    }

    public void setGoods_price(List<GoodsPriceInfoBean> goods_price) {
        this.goods_price = goods_price;
    }

    public void setGoods_tpmb(int goods_tpmb) {
        this.goods_tpmb = goods_tpmb;
    }

    public void setHave_order(int have_order) {
        this.have_order = have_order;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public void setIs_wantgo(int is_wantgo) {
        this.is_wantgo = is_wantgo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPay_confirm(int pay_confirm) {
        this.pay_confirm = pay_confirm;
    }

    public void setPay_remarks(String pay_remarks) {
        this.pay_remarks = pay_remarks;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public void setStart_cityname(String start_cityname) {
        this.start_cityname = start_cityname;
    }

    public void setT_highlight(String t_highlight) {
        this.t_highlight = t_highlight;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public void setWantgo_id(String wantgo_id) {
        this.wantgo_id = wantgo_id;
    }

    @Override
    public String toString() {
        // Lists every field; the two lists print through their elements' toString, and a null
        // string field prints as 'null' inside quotes.
        return "GoodsDetailDataBean{" +
                "id=" + id +
                ", number='" + number + '\'' +
                ", name='" + name + '\'' +
                ", end_cityname='" + end_cityname + '\'' +
                ", insurance='" + insurance + '\'' +
                ", payment=" + payment +
                ", deposit=" + deposit +
                ", pay_confirm=" + pay_confirm +
                ", pay_remarks='" + pay_remarks + '\'' +
                ", goods_price=" + goods_price +
                ", goods_img='" + goods_img + '\'' +
                ", goods_info=" + goods_info +
                ", goods_tpmb=" + goods_tpmb +
                ", goods_minprice='" + goods_minprice + '\'' +
                ", goods_mkprice='" + goods_mkprice + '\'' +
                ", have_order=" + have_order +
                ", is_wantgo=" + is_wantgo +
                ", wantgo_id='" + wantgo_id + '\'' +
                ", start_cityname='" + start_cityname + '\'' +
                ", telphone='" + telphone + '\'' +
                ", t_highlight='" + t_highlight + '\'' +
                '}';
    }
}
