/*
 * Builds the whole card in code at construction: a header, a week row and 42 cell views, after
 * which refresh() fills the cells for the month held in month. Server days sit in dataMap under
 * yyyyMMdd integers, and keyOf and parseDateKey both produce that form, so a cell finds its data
 * in one lookup. The arrows, setListData and setDateDisplay only move month to a first day and
 * call refresh, which rebuilds the cells array, the texts and the enabled and checked states. A
 * tap toggles the single selection, kept as a CalendarCell value, and reports it to whichever of
 * the two listeners is set.
 */
package com.meltavik.yhlx.helper.calendar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavik.yhlx.bean.CalendarDataBean;
import com.meltavik.yhlx.view.CardGridItem;
import com.meltavik.yhlx.view.OnCellItemClick;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 月历卡片：上方是上一月/年月/下一月，下面是星期和 6 行 7 列的日期格子。
 * 每个有服务器数据（CalendarDataBean）且不早于今天的日期可以选择，格子里显示日期、价格和余位；
 * 同一时间只能选中一天，翻月不会丢掉已选日期。
 * 旧版 CandenerActivity 用毫秒时间和价格（列表或区间）建它，点击日期交给 OnCellItemClick。
 */
public class CalendarCard extends LinearLayout {

    /**
     * 6 × 7 = 42 cells fit any month: the 1st falls at most 6 cells in (a Saturday), and 6 + 31 =
     * 37 ≤ 42.
     */
    private static final int ROWS = 6;
    private static final int COLUMNS = 7;
    /**
     * Starts on Sunday to match the offset refresh() takes from Calendar.SUNDAY.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private static final int COLOR_ACCENT = Color.parseColor("#fe7418");
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_DISABLED = Color.parseColor("#cccccc");
    private static final int COLOR_WEEK = Color.parseColor("#999999");
    private static final int COLOR_LINE = Color.parseColor("#eeeeee");

    /**
     * Drops trailing zeros, so a price of 199.0 shows as 199 and 199.5 as 199.5.
     */
    private final DecimalFormat priceFormat = new DecimalFormat("0.##");

    /** 服务器日历数据，按 yyyyMMdd 形式的整数索引 */
    private final Map<Integer, CalendarDataBean> dataMap = new HashMap<Integer, CalendarDataBean>();
    /**
     * Both arrays are indexed row * 7 + column; cells[i] is the day shown by cellViews[i], or null
     * for a blank cell before the 1st or after the last day.
     */
    private final CheckableLayout[] cellViews = new CheckableLayout[ROWS * COLUMNS];
    private final CalendarCell[] cells = new CalendarCell[ROWS * COLUMNS];

    /** 当前显示月份的第一天 */
    private final Calendar month = Calendar.getInstance();
    private TextView titleView;
    /**
     * Held as a value rather than a cell index, so refresh can recheck it by equality in whichever
     * month shows it.
     */
    private CalendarCell selectedCell;
    /**
     * Both listeners may be set; a tap notifies each one that is non-null.
     */
    private CalendarSelectionListener selectionListener;
    private OnCellItemClick onCellItemClick;

    public CalendarCard(Context context) {
        super(context);
        init(context);
    }

    /**
     * attrs only reach LinearLayout; init lays the card out the same either way.
     */
    public CalendarCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * @param dates time in milliseconds (as text) → price of that day
     */
    public CalendarCard(Context context, Map<String, String> dates) {
        // this(context) has already run init and shown the current month; setListData then moves
        // to the earliest day given. A key that is not a number makes Long.parseLong throw.
        this(context);
        List<CalendarDataBean> list = new ArrayList<CalendarDataBean>();
        for (Map.Entry<String, String> entry : dates.entrySet()) {
            list.add(dayOf(Long.parseLong(entry.getKey()), entry.getValue()));
        }
        setListData(list);
    }

    /**
     * Every day from start to end (time in milliseconds, as text) at one price.
     */
    public CalendarCard(Context context, String start, String end, String price) {
        this(context);
        List<CalendarDataBean> list = new ArrayList<CalendarDataBean>();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(Long.parseLong(start));
        // Days are compared as %tF text (yyyy-MM-dd in the default time zone), so the time of day
        // in start and end is ignored and both end days are included: start 2016-05-30 18:00 and
        // end 2016-06-01 09:00 give three days. An end day before the start day gives an empty
        // list.
        String last = String.format(Locale.US, "%tF", Long.parseLong(end));
        for (; String.format(Locale.US, "%tF", day).compareTo(last) <= 0; day.add(Calendar.DAY_OF_MONTH, 1)) {
            list.add(dayOf(day.getTimeInMillis(), price));
        }
        setListData(list);
    }

    /**
     * The date text is the local day of millis as yyyy-MM-dd, which parseDateKey reads back; a
     * price that isn't a number leaves the price unset.
     */
    private static CalendarDataBean dayOf(long millis, String price) {
        CalendarDataBean bean = new CalendarDataBean();
        bean.setDate(String.format(Locale.US, "%tF", millis));
        try {
            bean.setPrice(Float.parseFloat(price));
        } catch (NumberFormatException e) {
            // 没有价格的日期显示 0
        }
        return bean;
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // month must stay on day 1: refresh takes the first cell's offset from its weekday, and
        // adding a month to day 1 never clamps (Jan 31 plus one month would give the end of
        // February).
        month.set(Calendar.DAY_OF_MONTH, 1);

        // Children in order: header, week row, then the six rows of cells.
        addView(createHeader(context), new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        addView(createWeekRow(context), new LayoutParams(LayoutParams.MATCH_PARENT, dp(28)));
        // Shared by all 42 cells; it is attached only to CheckableLayout cells, so the cast holds.
        OnClickListener cellClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                onCellClick((CheckableLayout) v);
            }
        };
        for (int row = 0; row < ROWS; row++) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(HORIZONTAL);
            for (int column = 0; column < COLUMNS; column++) {
                CheckableLayout cellView = createCellView(context);
                cellView.setOnClickListener(cellClickListener);
                cellViews[row * COLUMNS + column] = cellView;
                // Width 0 with weight 1 splits each row into seven equal columns.
                rowLayout.addView(cellView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            addView(rowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, dp(52)));
        }
        // Must follow createHeader, which creates the titleView that refresh writes to.
        refresh();
    }

    private View createHeader(Context context) {
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);

        TextView prevView = createArrow(context, "‹");
        prevView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPreviousMonth();
            }
        });
        TextView nextView = createArrow(context, "›");
        nextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showNextMonth();
            }
        });
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(COLOR_TEXT);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        // Fixed 56dp arrows; the title takes the width left between them.
        header.addView(prevView, new LayoutParams(dp(56), LayoutParams.MATCH_PARENT));
        header.addView(titleView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        header.addView(nextView, new LayoutParams(dp(56), LayoutParams.MATCH_PARENT));
        return header;
    }

    private TextView createArrow(Context context, String text) {
        TextView arrow = new TextView(context);
        arrow.setText(text);
        arrow.setGravity(Gravity.CENTER);
        arrow.setTextColor(COLOR_ACCENT);
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        arrow.setClickable(true);
        return arrow;
    }

    private View createWeekRow(Context context) {
        LinearLayout weekRow = new LinearLayout(context);
        weekRow.setOrientation(HORIZONTAL);
        weekRow.setBackgroundColor(COLOR_LINE);
        for (String weekDay : WEEK_DAYS) {
            TextView dayView = new TextView(context);
            dayView.setText(weekDay);
            dayView.setGravity(Gravity.CENTER);
            dayView.setTextColor(COLOR_WEEK);
            dayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            weekRow.addView(dayView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        return weekRow;
    }

    /**
     * A cell holds the day of month (child 0, a CheckedTextView), the price and the seats left.
     * The children copy the cell's state, so a checked cell turns them white on the accent colour.
     */
    private CheckableLayout createCellView(Context context) {
        CheckableLayout cellView = new CheckableLayout(context);
        cellView.setOrientation(VERTICAL);
        cellView.setGravity(Gravity.CENTER);
        // StateListDrawable uses the first matching state, so the checked entry must come before
        // the empty catch-all.
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_checked}, new ColorDrawable(COLOR_ACCENT));
        background.addState(new int[]{}, new ColorDrawable(Color.WHITE));
        cellView.setBackgroundDrawable(background);

        // First match wins here too: a checked day is white even if disabled; otherwise disabled
        // days are grey and the rest dark.
        ColorStateList dayColors = new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {-android.R.attr.state_enabled}, {}},
                new int[]{Color.WHITE, COLOR_DISABLED, COLOR_TEXT});
        ColorStateList infoColors = new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{Color.WHITE, COLOR_ACCENT});

        CheckedTextView dayView = new CheckedTextView(context);
        dayView.setGravity(Gravity.CENTER);
        dayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        dayView.setTextColor(dayColors);
        // The children take enabled and checked from the cell view, so refresh only sets state on
        // the cell; CheckableLayout also checks this CheckedTextView directly.
        dayView.setDuplicateParentStateEnabled(true);

        TextView priceView = new TextView(context);
        priceView.setGravity(Gravity.CENTER);
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        priceView.setTextColor(infoColors);
        priceView.setSingleLine(true);
        priceView.setDuplicateParentStateEnabled(true);

        TextView seatsView = new TextView(context);
        seatsView.setGravity(Gravity.CENTER);
        seatsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        seatsView.setTextColor(infoColors);
        seatsView.setSingleLine(true);
        seatsView.setDuplicateParentStateEnabled(true);

        // Each child gets its own copy of the same size; refresh reads the children back by index
        // 0, 1 and 2, so this order must stay.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        cellView.addView(dayView, params);
        cellView.addView(priceView, new LayoutParams(params));
        cellView.addView(seatsView, new LayoutParams(params));
        return cellView;
    }

    /**
     * Sets the server calendar (null for none). A selected day is dropped and onCleared is called;
     * the card then shows the month of the earliest day in the list.
     */
    public void setListData(List<CalendarDataBean> list) {
        // The old data is replaced, not merged.
        dataMap.clear();
        int earliest = Integer.MAX_VALUE;
        if (list != null) {
            for (CalendarDataBean bean : list) {
                // Null beans and dates parseDateKey can't read (key 0) are skipped; for a repeated
                // date the later bean wins.
                int key = parseDateKey(bean == null ? null : bean.getDate());
                if (key > 0) {
                    dataMap.put(key, bean);
                    earliest = Math.min(earliest, key);
                }
            }
        }
        if (earliest != Integer.MAX_VALUE) {
            // Example: earliest 20160530 gives year 20160530 / 10000 = 2016 and month 20160530 /
            // 100 % 100 - 1 = 4 (May, 0-based). With no readable date the month on show stays.
            month.set(earliest / 10000, earliest / 100 % 100 - 1, 1);
        }
        // onCleared is called only when a day was selected.
        if (selectedCell != null) {
            selectedCell = null;
            if (selectionListener != null) {
                selectionListener.onCleared();
            }
        }
        refresh();
    }

    /**
     * Two overloads share one name: the argument's static type picks which listener is stored, and
     * setting one leaves the other.
     */
    public void setOnCellItemClick(CalendarSelectionListener listener) {
        this.selectionListener = listener;
    }

    public void setOnCellItemClick(OnCellItemClick onCellItemClick) {
        this.onCellItemClick = onCellItemClick;
    }

    /**
     * Shows the month of display; type (0 list, 1 period) is known from the constructor already.
     */
    public void setDateDisplay(Calendar display, int type) {
        // type is not used; day 1 keeps month's invariant.
        month.set(display.get(Calendar.YEAR), display.get(Calendar.MONTH), 1);
        refresh();
    }

    /**
     * The month on show, e.g. "2016-05".
     */
    public String getYYYY_MM() {
        // Calendar.MONTH is 0-based, hence + 1.
        return String.format(Locale.US, "%04d-%02d", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
    }

    private void showPreviousMonth() {
        // The year rolls as needed: January 2016 minus one month is December 2015.
        month.add(Calendar.MONTH, -1);
        refresh();
    }

    private void showNextMonth() {
        month.add(Calendar.MONTH, 1);
        refresh();
    }

    private void onCellClick(CheckableLayout cellView) {
        int index = indexOf(cellView);
        // Taps on blank cells (null) or on disabled days do nothing.
        if (index < 0 || cells[index] == null || !cellView.isEnabled()) {
            return;
        }
        CalendarCell cell = cells[index];
        // Tapping the checked day deselects it; tapping any other day first unchecks all 42 cells,
        // so at most one stays checked.
        if (cellView.isChecked()) {
            cellView.setChecked(false);
            selectedCell = null;
        } else {
            for (CheckableLayout other : cellViews) {
                other.setChecked(false);
            }
            cellView.setChecked(true);
            selectedCell = cell;
        }
        if (selectionListener != null) {
            // Called after the state change, so v.isChecked() tells a select from a deselect. A
            // cell is enabled only when it has data, so the bean passed here is non-null.
            selectionListener.onDateClick(cellView, cell, dataMap.get(keyOf(cell)));
        }
        if (onCellItemClick != null) {
            Calendar date = Calendar.getInstance();
            // Calendar months are 0-based; the hour and minutes stay those of the moment of the
            // tap.
            date.set(cell.getYear(), cell.getMonth() - 1, cell.getDay());
            onCellItemClick.onCellClick(cellView, new CardGridItem(date));
        }
    }

    private int indexOf(CheckableLayout cellView) {
        // Identity search over the 42 cell views.
        for (int i = 0; i < cellViews.length; i++) {
            if (cellViews[i] == cellView) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Fills the 42 cells for the month on show. Days before today or without server data can't be
     * chosen.
     */
    private void refresh() {
        int year = month.get(Calendar.YEAR);
        int monthOfYear = month.get(Calendar.MONTH) + 1;
        titleView.setText(year + "年" + monthOfYear + "月");

        Calendar now = Calendar.getInstance();
        // E.g. 30 May 2016 → 20160530; since month and day each take two digits, comparing keys as
        // integers orders the dates.
        int todayKey = now.get(Calendar.YEAR) * 10000 + (now.get(Calendar.MONTH) + 1) * 100
                + now.get(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK of the 1st minus SUNDAY (1): a 1st on a Wednesday (4) gives offset 3, so
        // cells 0 to 2 are blank and cell 3 shows day 1.
        int offset = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // getActualMaximum gives 28 or 29 for February as the year requires.
        int daysInMonth = month.getActualMaximum(Calendar.DAY_OF_MONTH);

        for (int i = 0; i < cellViews.length; i++) {
            CheckableLayout cellView = cellViews[i];
            CheckedTextView dayView = (CheckedTextView) cellView.getChildAt(0);
            TextView priceView = (TextView) cellView.getChildAt(1);
            TextView seatsView = (TextView) cellView.getChildAt(2);
            int day = i - offset + 1;
            if (day < 1 || day > daysInMonth) {
                // null marks a blank cell so onCellClick ignores it; the cell is also unchecked
                // and disabled.
                cells[i] = null;
                cellView.setChecked(false);
                cellView.setEnabled(false);
                dayView.setText("");
                priceView.setText("");
                seatsView.setText("");
                continue;
            }
            CalendarCell cell = new CalendarCell(year, monthOfYear, day);
            cells[i] = cell;
            CalendarDataBean bean = dataMap.get(keyOf(cell));
            dayView.setText(String.valueOf(day));
            if (bean != null) {
                priceView.setText("￥" + priceFormat.format(bean.getPrice()));
                String seats = bean.getSeats();
                // Seats show with the 余 prefix only when the server sent a non-empty value.
                seatsView.setText(seats == null || seats.length() == 0 ? "" : "余" + seats);
            } else {
                priceView.setText("");
                seatsView.setText("");
            }
            // A day is bookable only with server data and when it is not before today; today
            // itself is allowed.
            cellView.setEnabled(bean != null && keyOf(cell) >= todayKey);
            // Rechecks the selected day when its month comes back and unchecks every other cell.
            cellView.setChecked(cell.equals(selectedCell));
        }
    }

    private static int keyOf(CalendarCell cell) {
        // E.g. 2016, 5, 3 → 20160503, the same form parseDateKey returns.
        return cell.getYear() * 10000 + cell.getMonth() * 100 + cell.getDay();
    }

    /**
     * Reads "yyyy-MM-dd" (any separator, with or without leading zeros) as yyyyMMdd; 0 when the
     * text is not such a date.
     */
    private static int parseDateKey(String date) {
        if (date == null) {
            return 0;
        }
        // Splitting on runs of non-digits: "2016-5-3" gives 2016, 5, 3, and "2016/05/03 08:00"
        // gives 2016, 05, 03, 08, 00, whose extra parts are ignored; both yield 20160503. Text
        // that starts with a non-digit after trim yields an empty first part, which parseInt
        // rejects, so the result is 0.
        String[] parts = date.trim().split("[^0-9]+");
        if (parts.length < 3) {
            return 0;
        }
        try {
            int year = Integer.parseInt(parts[0]);
            int monthOfYear = Integer.parseInt(parts[1]);
            int day = Integer.parseInt(parts[2]);
            // The day is checked only against 1 to 31, so 2016-02-31 gives 20160231, a key that no
            // February cell produces.
            if (monthOfYear < 1 || monthOfYear > 12 || day < 1 || day > 31) {
                return 0;
            }
            return year * 10000 + monthOfYear * 100 + day;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private int dp(float value) {
        // Truncates to whole pixels: 52dp at density 1.5 is 78 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
