/*
 * Wraps a list of CalendarDataBean entries as the data of a BaseBean subclass; data stays null
 * until setData is called.
 */
package com.meltavik.yhlx.bean;

import com.meltavik.yhlx.base.BaseBean;

import java.util.List;

public class CalendarBean extends BaseBean{

    private List<CalendarDataBean> data;

    public List<CalendarDataBean> getData() {
        return data;
    }

    public void setData(List<CalendarDataBean> data) {
        this.data = data;
    }
}
