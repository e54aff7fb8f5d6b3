/*
 * Plain value holder: the constructor stores the four strings unchecked and the getters return
 * them unchanged; with no setters, an entry is fixed once built.
 */
package com.meltavik.yhlx.info;

/**
 * 想去列表的一项: want-go id, product name, adult price and product model (Tourline, Beautiful ...).
 */
public class WantInfo {

    private String wid;
    private String t_name;
    private String ppe_adult;
    private String model;

    public WantInfo(String wid, String t_name, String ppe_adult, String model) {
        this.wid = wid;
        this.t_name = t_name;
        this.ppe_adult = ppe_adult;
        this.model = model;
    }

    public String getWid() {
        return wid;
    }

    /**
     * Returns the t_name field; getPrice below returns ppe_adult.
     */
    public String getName() {
        return t_name;
    }

    public String getPrice() {
        return ppe_adult;
    }

    public String getModel() {
        return model;
    }
}
