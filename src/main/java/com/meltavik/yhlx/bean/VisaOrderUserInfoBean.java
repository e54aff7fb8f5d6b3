/*
 * Holds four independent String fields, realname, phone, postcode and address, each set and read
 * through a plain setter and getter with no checks, and toString prints all four.
 */
package com.meltavik.yhlx.bean;

public class VisaOrderUserInfoBean {
    private String realname;
    private String phone;
    private String postcode;
    private String address;

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getRealname() {
        return realname;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    @Override
    public String toString() {
        // Unlike the dump in VisaOrderDetailBean, this one includes every field. Unset fields
        // print as the text null, e.g. postcode='null'.
        return "VisaOrderUserInfoBean{" +
                "realname='" + realname + '\'' +
                ", phone='" + phone + '\'' +
                ", postcode='" + postcode + '\'' +
                ", address='" + address + '\'' +
                '}';
    }
}
