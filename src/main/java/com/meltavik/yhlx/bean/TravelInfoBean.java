/*
 * Holds one fellow traveller record: ids linking it to an order and a member, names, country,
 * document type and number, sex, phone and an add time as text. It is a plain Serializable holder
 * with getters, setters and a toString, and it validates no field.
 */
package com.meltavik.yhlx.bean;

import java.io.Serializable;

/**
 * 使用说明：出行同行人信息bean类
 */
public class TravelInfoBean implements Serializable{
    /**
     * id, orderid, memberid, u_type, pap and sex are ints and stay 0 when never set, so a stored 0
     * cannot be told apart from a missing value.
     */
    private int id;
    private int orderid;
    private int memberid;
    private int u_type;
    /**
     * The String fields stay null until set.
     */
    private String cname;
    private String ename;
    private String country;
    private int pap;
    /**
     * pap_number is kept as a String, so leading zeros and letters are preserved.
     */
    private String pap_number;
    private int sex;
    private String phone;
    /**
     * addtime stays as text; any date parsing is left to the caller.
     */
    private String addtime;

    public String getAddtime() {
        return addtime;
    }

    public String getCname() {
        return cname;
    }

    public String getCountry() {
        return country;
    }

    public String getEname() {
        return ename;
    }

    public int getId() {
        return id;
    }

    public int getMemberid() {
        return memberid;
    }

    public int getOrderid() {
        return orderid;
    }

    public int getPap() {
        return pap;
    }

    public String getPap_number() {
        return pap_number;
    }

    public String getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }

    public int getU_type() {
        return u_type;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemberid(int memberid) {
        this.memberid = memberid;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public void setPap(int pap) {
        this.pap = pap;
    }

    public void setPap_number(String pap_number) {
        this.pap_number = pap_number;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setU_type(int u_type) {
        this.u_type = u_type;
    }

    @Override
    public String toString() {
        // Quotes the String fields but not the ints, so a null name prints as cname='null' while a
        // zero id prints as id=0.
        return "TravelInfoBean{" +
                "id=" + id +
                ", orderid=" + orderid +
                ", memberid=" + memberid +
                ", u_type=" + u_type +
                ", cname='" + cname + '\'' +
                ", ename='" + ename + '\'' +
                ", country='" + country + '\'' +
                ", pap=" + pap +
                ", pap_number='" + pap_number + '\'' +
                ", sex=" + sex +
                ", phone='" + phone + '\'' +
                ", addtime='" + addtime + '\'' +
                '}';
    }
}
