/*
 * Holds three passenger-type values: adult, child and baby.
 */
package com.meltavik.yhlx.bean;

/**
 * 人数类型实体类
 */
public class PeopleTypeBean {

    /**
     * Each value is a String, so callers must parse it before counting and handle null.
     */
    private String adult;
    private String child;
    private String baby;

    public String getAdult () {
        return adult;
    }

    public String getBaby () {
        return baby;
    }

    public String getChild () {
        return child;
    }

    public void setAdult (String adult) {
        this.adult = adult;
    }

    public void setBaby (String baby) {
        this.baby = baby;
    }

    public void setChild (String child) {
        this.child = child;
    }

    @Override
    public String toString () {
        // Quotes each value; a null prints as 'null'.
        return "PeopleTypeBean{" +
                "adult='" + adult + '\'' +
                ", child='" + child + '\'' +
                ", baby='" + baby + '\'' +
                '}';
    }
}
