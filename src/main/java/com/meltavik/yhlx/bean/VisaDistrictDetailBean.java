/*
 * Holds one issuing-district entry for a visa: the country, the visa type, and the district with
 * its name and explanatory text. Ids are ints here, while VisaDetailDataCrowdInfoBean keeps
 * visa_id as a String, so matching across the two needs a conversion. There is no no-arg
 * constructor, so every instance is built with all six values.
 */
package com.meltavik.yhlx.bean;

/**
 * VisaList
 **/
public class VisaDistrictDetailBean {
    public int country_id; //	国家ID
    public int visa_id;//签证类型
    public String visa_name;//签证名称
    public int district_id; //	簽發地ID
    public String district_explain; //簽發地說明
    public String district_name; //簽發地名称

    /**
     * Arguments follow the field order; country_id, visa_id and district_id share one type, so
     * swapping two of them still compiles.
     */
    public VisaDistrictDetailBean(int country_id, int visa_id, String visa_name, int district_id, String district_explain, String district_name) {
        this.country_id = country_id;
        this.visa_id = visa_id;
        this.visa_name = visa_name;
        this.district_id = district_id;
        this.district_explain = district_explain;
        this.district_name = district_name;
    }

    public int getCountry_id() {
        return country_id;
    }

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }

    public int getVisa_id() {
        return visa_id;
    }

    public void setVisa_id(int visa_id) {
        this.visa_id = visa_id;
    }

    public String getVisa_name() {
        return visa_name;
    }

    public void setVisa_name(String visa_name) {
        this.visa_name = visa_name;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public String getDistrict_explain() {
        return district_explain;
    }

    public void setDistrict_explain(String district_explain) {
        this.district_explain = district_explain;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    @Override
    public String toString() {
        // Numeric ids are printed bare, and the text fields are quoted.
        return "VisaDistrictDetailBean{" +
                "country_id=" + country_id +
                ", visa_id=" + visa_id +
                ", visa_name='" + visa_name + '\'' +
                ", district_id=" + district_id +
                ", district_explain='" + district_explain + '\'' +
                ", district_name='" + district_name + '\'' +
                '}';
    }
}
