package com.meltavik.yhlx.bean;

public class CalendarDataBean {

    /**
     * Public fields with getter and setter pairs, so both routes read and write the same value;
     * the three floats start at 0.0f, and date and seats start null until set.
     */
    public float baby_price;
    public float child_price;
    public String date;
    public float price;
    public String seats;

    public float getBaby_price() {
        return baby_price;
    }

    public float getChild_price() {
        return child_price;
    }

    public String getDate() {
        return date;
    }

    public float getPrice() {
        return price;
    }

    public String getSeats() {
        return seats;
    }

    public void setBaby_price(float baby_price) {
        this.baby_price = baby_price;
    }

    public void setChild_price(float child_price) {
        this.child_price = child_price;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }
}
