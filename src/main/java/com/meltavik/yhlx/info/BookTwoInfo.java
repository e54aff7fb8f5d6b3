package com.meltavik.yhlx.info;

/**
 * An id with two texts: a package (id, name, lowest price), or a notice (id, text, time).
 */
public class BookTwoInfo {

    private String id;
    private String name;
    private String price;

    public BookTwoInfo(String id, String name, String price) {
        this.id = id;
        this.name = name;
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
