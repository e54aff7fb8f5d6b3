/*
 * Holds one visa type row: an id, the visa type name and the crowd name, all as strings. The only
 * constructor takes them in the order id, visa_name, crowd_name.
 */
package com.meltavik.yhlx.bean;

/**
 * @Description:    签证类型数据Bean
 */

public class VisaOrderCrownCellDataBean {
    /**
     * Nothing here ties this id to the crowd_id or visa_id fields of the other beans.
     */
    private String id; //	id
    private String visa_name; //	string	签证类型
    private String crowd_name; //	人群

    public VisaOrderCrownCellDataBean(String id, String visa_name, String crowd_name) {
        this.id = id;
        this.visa_name = visa_name;
        this.crowd_name = crowd_name;
    }

    public String getCrowd_name() {
        return crowd_name;
    }

    public void setCrowd_name(String crowd_name) {
        this.crowd_name = crowd_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVisa_name() {
        return visa_name;
    }

    public void setVisa_name(String visa_name) {
        this.visa_name = visa_name;
    }

    @Override
    public String toString() {
        return "VisaOrderCrownCellDataBean{" +
                "id='" + id + '\'' +
                ", visa_name='" + visa_name + '\'' +
                ", crowd_name='" + crowd_name + '\'' +
                '}';
    }
}
