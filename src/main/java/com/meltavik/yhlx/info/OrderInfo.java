/*
 * Adds an order number to the eight values inherited from ShopInfo, passing those eight to the
 * parent constructor unchanged and in the same order before storing or_number.
 */
package com.meltavik.yhlx.info;

public class OrderInfo extends ShopInfo {

    protected String or_number;

    public OrderInfo(String id, String total_price, String addtime, String adult, String child, String t_name,
                     String ppa_name, String baby, String or_number) {
        super(id, total_price, addtime, adult, child, t_name, ppa_name, baby);
        this.or_number = or_number;
    }

    public String getOr_number() {
        return or_number;
    }

    public void setOr_number(String or_number) {
        this.or_number = or_number;
    }
}
