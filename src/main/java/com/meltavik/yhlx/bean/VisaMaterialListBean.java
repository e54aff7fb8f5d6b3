/*
 * Holds the visa material entries together with address lines and a hotline, and offers both a
 * full and a shortened text form.
 */
package com.meltavik.yhlx.bean;

import java.util.List;

public class VisaMaterialListBean {

    private List<VisaMaterialCellBean> stuff_list;
    private List<String> address;
    private String hotline;
    public List<String> getAddress() {
        return address;
    }
    public String getHotline() {
        return hotline;
    }
    public List<VisaMaterialCellBean> getStuff_list() {
        return stuff_list;
    }
    public void setAddress(List<String> address) {
        this.address = address;
    }
    public void setHotline(String hotline) {
        this.hotline = hotline;
    }
    public void setStuff_list(List<VisaMaterialCellBean> stuff_list) {
        this.stuff_list = stuff_list;
    }
    @Override
    public String toString() {
        // address is a list, but it is wrapped in quotes as if it were a single string.
        return "VisaMaterialListBean{" +
                "stuff_list=" + stuff_list +
                ", address='" + address + '\'' +
                ", hotline='" + hotline + '\'' +
                '}';
    }

    /**
     * Builds the short form from each entry's toString(Object); stuff_list must be non-null, or
     * the loop throws NullPointerException.
     */
    public String toString(Object obj) {
        StringBuilder sb = new StringBuilder();
        for (VisaMaterialCellBean item : stuff_list) {
            // Every entry is followed by ", ", so entries A and B give "[A, B, ]".
            sb.append(item.toString(obj)+", ");
        }
        return "VisaMaterialListBean{" +
                "stuff_list=["+sb.toString()+"]"+
                ", address='" + address + '\'' +
                ", hotline='" + hotline + '\'' +
                '}';
    }
}
