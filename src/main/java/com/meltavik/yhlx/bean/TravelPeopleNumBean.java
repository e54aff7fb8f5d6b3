/*
 * Counts travellers as adults, children and babies; all three default to 0, and any total is the
 * caller's sum, e.g. 2 adults, 1 child and 0 babies gives 3.
 */
package com.meltavik.yhlx.bean;

import java.io.Serializable;

/**
 * 使用说明：出行人数bean类
 */
public class TravelPeopleNumBean implements Serializable{
    private int adult;
    private int child;
    private int baby;

    public int getAdult() {
        return adult;
    }

    public int getBaby() {
        return baby;
    }

    public int getChild() {
        return child;
    }

    public void setAdult(int adult) {
        this.adult = adult;
    }

    public void setBaby(int baby) {
        this.baby = baby;
    }

    public void setChild(int child) {
        this.child = child;
    }
}
