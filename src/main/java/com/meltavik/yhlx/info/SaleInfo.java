/*
 * Groups a list of SaleLineInfo entries under one name.
 */
package com.meltavik.yhlx.info;

import java.util.List;

public class SaleInfo {
    private String name;

    private List<SaleLineInfo> selellist;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SaleLineInfo> getSelellist() {
        return selellist;
    }

    public void setSelellist(List<SaleLineInfo> selellist) {
        this.selellist = selellist;
    }

    public SaleInfo(String name, List<SaleLineInfo> selellist) {
        this.name = name;
        // The list reference is stored exactly as passed, so later changes the caller makes to
        // that list also show through getSelellist.
        this.selellist = selellist;
    }

    /**
     * With this constructor, name and the list stay null until their setters run.
     */
    public SaleInfo() {
    }
}
