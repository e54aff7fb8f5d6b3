package com.meltavik.yhlx.helper.calendar;

import android.view.View;

import com.meltavik.yhlx.bean.CalendarDataBean;

/**
 * 日历选择回调
 */
public interface CalendarSelectionListener {

    /**
     * A bookable day was tapped. v is the day's CheckableLayout: it is checked when the day has
     * just been selected and unchecked when the tap deselected it. Its first child is the
     * CheckedTextView holding the day of month. calendarDataBean is the server's price and seats
     * for that day.
     */
    void onDateClick(View v, CalendarCell date, CalendarDataBean calendarDataBean);

    /**
     * The selected day was dropped because new calendar data was set.
     */
    void onCleared();
}
