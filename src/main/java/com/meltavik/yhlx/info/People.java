/*
 * Mutable traveller record: every field except id has a setter, and each getter returns its field
 * as stored; u_type is read and written through getType and setType.
 */
package com.meltavik.yhlx.info;

/**
 * 订单里的一位出行人. The field names are the server's, because the edited list goes back to it as
 * JSON (Gson). u_type: 0 adult, 1 child, 2 baby; sex: 0 or 1; pap: the certificate type as a
 * position in the certificate list.
 */
public class People {

    /**
     * Fixed at construction; no setter changes it.
     */
    private int id;
    /**
     * The field keeps the server's key name because serialization by field uses it; only the
     * accessors say Type.
     */
    private int u_type;
    private String cname;
    private String ename;
    private String country;
    /**
     * An int position in the certificate list, not the certificate's name; pap_number holds the
     * number itself.
     */
    private int pap;
    private String pap_number;
    /**
     * A plain int; its value is not checked here.
     */
    private int sex;
    private String phone;

    public People(int id, int u_type, String cname, String ename, String country, int pap,
                  String pap_number, int sex, String phone) {
        this.id = id;
        this.u_type = u_type;
        this.cname = cname;
        this.ename = ename;
        this.country = country;
        this.pap = pap;
        this.pap_number = pap_number;
        this.sex = sex;
        this.phone = phone;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return u_type;
    }

    public void setType(int u_type) {
        this.u_type = u_type;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getPap() {
        return pap;
    }

    public void setPap(int pap) {
        this.pap = pap;
    }

    public String getPap_number() {
        return pap_number;
    }

    public void setPap_number(String pap_number) {
        this.pap_number = pap_number;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
