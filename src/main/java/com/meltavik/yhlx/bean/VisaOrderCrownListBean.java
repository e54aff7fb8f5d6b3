/*
 * Holds the list of visa type rows that VisaOrderCrownBean carries; the list stays null until
 * setList runs.
 */
package com.meltavik.yhlx.bean;

import java.util.List;

/**
 * @Description:    签证类型数据列表
 */
public class VisaOrderCrownListBean {
    private List<VisaOrderCrownCellDataBean> list;

    public List<VisaOrderCrownCellDataBean> getList() {
        return list;
    }

    public void setList(List<VisaOrderCrownCellDataBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "VisaOrderCrownListBean{" +
                "list=" + list +
                '}';
    }
}
