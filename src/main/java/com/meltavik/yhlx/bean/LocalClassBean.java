/*
 * Holds one destination-class entry as plain get/set state plus a debug string. Unlike most beans
 * in this package it does not implement Serializable, so it cannot be written with Java
 * serialization or put into an Intent as a Serializable extra. ProducBean keeps a list of these
 * entries.
 */
package com.meltavik.yhlx.bean;

/**
 * 目的地分类信息
 */
public class LocalClassBean {

    /**
     * The three int fields default to 0 and the three String fields to null until set; nothing
     * here checks them against each other.
     */
    private int id;
    private String  class_name;
    private int pid;
    private String class_icon;
    private int cid;
    private String category_name;

    public String getCategory_name() {
        return category_name;
    }

    public int getCid() {
        return cid;
    }

    public String getClass_icon() {
        return class_icon;
    }

    public String getClass_name() {
        return class_name;
    }

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setClass_icon(String class_icon) {
        this.class_icon = class_icon;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    @Override
    public String toString() {
        // Prints all six fields; the Strings are quoted, so a null shows as 'null'.
        return "LocalClassBean{" +
                "id=" + id +
                ", class_name='" + class_name + '\'' +
                ", pid=" + pid +
                ", class_icon='" + class_icon + '\'' +
                ", cid=" + cid +
                ", category_name='" + category_name + '\'' +
                '}';
    }
}
