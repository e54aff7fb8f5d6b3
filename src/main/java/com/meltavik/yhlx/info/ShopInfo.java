/*
 * Stores eight text values, all given together to the constructor, plus a dateTime that is set
 * separately. The eight fields are protected so that OrderInfo can reuse them. dateTime is
 * private, is not a constructor argument, and stays null until setDateTime is called.
 */
package com.meltavik.yhlx.info;

public class ShopInfo {

    protected String id;
    protected String total_price;
    protected String addtime;
    /**
     * The adult, child and baby values are text too, so any arithmetic on them needs parsing
     * first, and nothing here rejects empty or negative values.
     */
    protected String adult;
    protected String child;
    protected String t_name;
    protected String ppa_name;
    protected String baby;

    /**
     * setDateTime is the only way to fill this field, and subclasses can reach it only through the
     * accessors because it is private.
     */
    private String dateTime;

    /**
     * Parameter order mirrors the field order, and OrderInfo passes its first eight arguments in
     * this same order. Because all of them are Strings, a swapped pair still compiles.
     */
    public ShopInfo(String id, String total_price, String addtime, String adult, String child, String t_name,
                    String ppa_name, String baby) {
        this.id = id;
        this.total_price = total_price;
        this.addtime = addtime;
        this.adult = adult;
        this.child = child;
        this.t_name = t_name;
        this.ppa_name = ppa_name;
        this.baby = baby;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getAdult() {
        return adult;
    }

    public void setAdult(String adult) {
        this.adult = adult;
    }

    public String getChild() {
        return child;
    }

    public void setChild(String child) {
        this.child = child;
    }

    public String getT_name() {
        return t_name;
    }

    public void setT_name(String t_name) {
        this.t_name = t_name;
    }

    public String getPpa_name() {
        return ppa_name;
    }

    public void setPpa_name(String ppa_name) {
        this.ppa_name = ppa_name;
    }

    public String getBaby() {
        return baby;
    }

    public void setBaby(String baby) {
        this.baby = baby;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
