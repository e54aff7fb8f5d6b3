/*
 * Carries one Boolean flag that stays null until setIsDel runs.
 */
package com.meltavik.yhlx.info;

public class ShopIsDel {
    Boolean isDel;

    public Boolean getIsDel() {
        return isDel;
    }

    public void setIsDel(Boolean isDel) {
        this.isDel = isDel;
    }
}
