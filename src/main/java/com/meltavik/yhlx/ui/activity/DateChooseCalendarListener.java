/*
 * Applies calendar events to the activity's fields: clearing the calendar or tapping a day sets
 * the departure date and dateSelected, and refreshes the four counter rows and the total. Prices
 * and seat limits are filled in only when setmealSelected is true, the tapped day is checked and
 * its CalendarDataBean is non-null. Otherwise the labels show "- -". This class keeps no state of
 * its own.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;
import android.widget.CheckedTextView;

import com.meltavik.yhlx.bean.CalendarDataBean;
import com.meltavik.yhlx.helper.calendar.CalendarCell;
import com.meltavik.yhlx.helper.calendar.CalendarSelectionListener;
import com.meltavik.yhlx.helper.calendar.CheckableLayout;
import com.taltaza.board.util.SizeFormatter;

class DateChooseCalendarListener implements CalendarSelectionListener {
    final DateChooiseActivity activity;

    DateChooseCalendarListener(DateChooiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCleared() {
        // 日历换了（如换套餐），已选的出发日期作废
        activity.setoutTime = "";
        activity.dateSelected = false;
        activity.child_adl.setPrice("- -");
        activity.adult_adl.setPrice("- -");
        activity.baby_adl.setPrice("- -");
        activity.room_adl.setPrice("- -");
        activity.price_tv.setText("- -");
    }

    @Override
    public void onDateClick(View v, CalendarCell date, CalendarDataBean calendarDataBean) {
        // A checked day is read from the CheckableLayout's first child, a CheckedTextView. It is
        // saved as the calendar's getYYYY_MM() text, a hyphen and the trimmed day text. A view of
        // another type throws ClassCastException.
        if (((CheckableLayout) v).isChecked()) {
            //选中一个表示出行
            activity.setoutTime = ((CheckedTextView) ((CheckableLayout) v).getChildAt(0)).getText().toString().trim();
            //出行时间格式序列化
            activity.setoutTime = activity.date_cc.getYYYY_MM() + "-" + activity.setoutTime;
            //日历中选择了出行日期
            activity.dateSelected = true;
        } else {
            //没有选择出行日期
            activity.setoutTime = "";
            activity.dateSelected = false;
        }
        activity.calendarDataBean = calendarDataBean;

        // Prices show only when a package is selected and the tapped date is checked; a null bean
        // leaves the current text as it is.
        if (activity.setmealSelected && activity.dateSelected) {
            if (activity.calendarDataBean != null) {
                //如果当前日历有数据，设置价格，否则价格保持不变
                activity.child_adl.setPrice(SizeFormatter.formatTwoDecimals(activity.calendarDataBean.getChild_price()));
                activity.adult_adl.setPrice(SizeFormatter.formatTwoDecimals(activity.calendarDataBean.getPrice()));
                activity.baby_adl.setPrice(SizeFormatter.formatTwoDecimals(activity.calendarDataBean.getBaby_price()));
                // The room price comes from the selected package entry of goodsDetailBean, indexed
                // by selectedPosition, and not from the calendar day.
                activity.room_adl.setPrice(SizeFormatter.formatTwoDecimals(activity.goodsDetailBean.getData().getGoods_price().get(activity.selectedPosition).getPpa_room_price()));
                // 换了日期，按这一天的单价重算各项金额
                activity.onItemClick(activity.adult_adl, activity.adult_adl.getCount());
                activity.onItemClick(activity.child_adl, activity.child_adl.getCount());
                activity.onItemClick(activity.baby_adl, activity.baby_adl.getCount());
                // The total is read only after the three onItemClick calls above have run with the
                // new unit prices; roomPrice enters the sum as it already stands.
                activity.price_tv.setText("￥" + SizeFormatter.formatTwoDecimals(activity.adultPrice + activity.childPrice + activity.babyPrice + activity.roomPrice));

                // An empty seats string becomes 99; otherwise the string is parsed, so "12" caps
                // all four counters at 12, and a non-numeric value throws NumberFormatException.
                activity.extraCount = Integer.valueOf(activity.calendarDataBean.getSeats().length() == 0 ? "99" : activity.calendarDataBean.getSeats());
                activity.child_adl.setMaxCount(activity.extraCount);
                activity.adult_adl.setMaxCount(activity.extraCount);
                activity.baby_adl.setMaxCount(activity.extraCount);
                activity.room_adl.setMaxCount(activity.extraCount);
            }
        } else {
            //否则重置价格显示
            activity.child_adl.setPrice("- -");
            activity.adult_adl.setPrice("- -");
            activity.baby_adl.setPrice("- -");
            activity.price_tv.setText("- -");
            activity.room_adl.setPrice("- -");
        }
    }
}
