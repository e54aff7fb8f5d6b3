/*
 * Pairs a visa name with its numeric id, filled either by the two-argument constructor or by
 * setters after the empty one.
 */
package com.meltavik.yhlx.bean;

public class DistrictVisaDetailItemBean {
    private String visa_name;
    private int visa_id;

    /**
     * After this constructor visa_id stays 0 and visa_name stays null until the setters are
     * called.
     */
    public DistrictVisaDetailItemBean(){

    }

    public DistrictVisaDetailItemBean(String visa_name, int visa_id){
        this.visa_name = visa_name;
        this.visa_id = visa_id;
    }

    public int getVisa_id() {
        return visa_id;
    }

    public String getVisa_name() {
        return visa_name;
    }

    public void setVisa_id(int visa_id) {
        this.visa_id = visa_id;
    }

    public void setVisa_name(String visa_name) {
        this.visa_name = visa_name;
    }

    @Override
    public String toString() {
        return "DistrictVisaDetailItemBean{" +
                "visa_name=" + visa_name +
                ", visa_id='" + visa_id + '\'' +
                '}';
    }
}
