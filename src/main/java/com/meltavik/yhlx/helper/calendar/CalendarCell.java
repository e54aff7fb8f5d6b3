/*
 * Immutable day value with a 1-based month; its equals lets a cell rebuilt by CalendarCard.refresh
 * match the selected one.
 */
package com.meltavik.yhlx.helper.calendar;

/**
 * 日历中的一天：年、月（1-12）、日。点击日期时随所在的格子一起交给 CalendarSelectionListener。
 */
public class CalendarCell {

    private final int year;
    private final int month;
    private final int day;

    public CalendarCell(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    /**
     * 1 for January, not the 0-based Calendar.MONTH value.
     */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * Equal when year, month and day all match; null or any other type gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CalendarCell)) return false;
        CalendarCell that = (CalendarCell) o;
        return year == that.year && month == that.month && day == that.day;
    }
}
