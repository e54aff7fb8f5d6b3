/*
 * Plain value holder: the constructor stores the three strings as given, with no checks, and the
 * getters return them unchanged.
 */
package com.meltavik.yhlx.info;

/**
 * 折扣区的一行: category (e.g. 当地游), product name and price text.
 */
public class SaleLineInfo {

    private String type;
    private String name;
    private String price;

    public SaleLineInfo(String type, String name, String price) {
        this.type = type;
        this.name = name;
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
