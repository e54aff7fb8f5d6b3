package com.meltavik.yhlx.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 可选日期的月历: a month at a time (上一月/下一月 in the header), the days that can be chosen
 * shown with their price. The days come either as a list (millisecond time → price) or as a period
 * with one price for every day in it. Tapping such a day calls the OnCellItemClick.
 */
public class CalendarCard extends LinearLayout {

	private static final int ROWS = 6;
	private static final int COLUMNS = 7;
	private static final String[] WEEK_DAYS = { "日", "一", "二", "三", "四", "五", "六" };
	private static final int COLOR_ACCENT = Color.parseColor("#fe7418");
	private static final int COLOR_TEXT = Color.parseColor("#333333");
	private static final int COLOR_DISABLED = Color.parseColor("#cccccc");

	/** 列表形式: yyyyMMdd → 价格 */
	private final Map<Integer, String> prices = new HashMap<Integer, String>();
	/** 区间形式: 起止日 (yyyyMMdd) 和统一价格; 0 when the card was built from a list */
	private int periodStart, periodEnd;
	private String periodPrice;

	private final Calendar month = Calendar.getInstance();
	private final LinearLayout[] cellViews = new LinearLayout[ROWS * COLUMNS];
	private TextView titleView;
	private OnCellItemClick onCellItemClick;

	/**
	 * @param dates time in milliseconds (as text) → price of that day
	 */
	public CalendarCard(Context context, Map<String, String> dates) {
		super(context);
		for (Map.Entry<String, String> entry : dates.entrySet()) {
			try {
				prices.put(keyOf(timeOf(Long.parseLong(entry.getKey()))), entry.getValue());
			} catch (NumberFormatException e) {
				// 不是时间的项不显示
			}
		}
		init(context);
	}

	/**
	 * @param start first day, time in milliseconds (as text)
	 * @param end   last day, time in milliseconds (as text)
	 * @param price price of every day from start to end
	 */
	public CalendarCard(Context context, String start, String end, String price) {
		super(context);
		try {
			periodStart = keyOf(timeOf(Long.parseLong(start)));
			periodEnd = keyOf(timeOf(Long.parseLong(end)));
		} catch (NumberFormatException e) {
			periodStart = periodEnd = 0;
		}
		periodPrice = price;
		init(context);
	}

	public void setOnCellItemClick(OnCellItemClick onCellItemClick) {
		this.onCellItemClick = onCellItemClick;
	}

	/**
	 * Shows the month of display. type tells which form the days came in (0 list, 1 period); the
	 * card knows that already, so only the month is taken from here.
	 */
	public void setDateDisplay(Calendar display, int type) {
		month.setTimeInMillis(display.getTimeInMillis());
		refresh();
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		month.set(Calendar.DAY_OF_MONTH, 1);

		LinearLayout header = new LinearLayout(context);
		header.setGravity(Gravity.CENTER_VERTICAL);
		TextView prev = createText(context, "‹", 24, COLOR_ACCENT);
		prev.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				month.add(Calendar.MONTH, -1);
				refresh();
			}
		});
		TextView next = createText(context, "›", 24, COLOR_ACCENT);
		next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				month.add(Calendar.MONTH, 1);
				refresh();
			}
		});
		titleView = createText(context, "", 16, COLOR_TEXT);
		header.addView(prev, new LayoutParams(dp(48), LayoutParams.MATCH_PARENT));
		header.addView(titleView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		header.addView(next, new LayoutParams(dp(48), LayoutParams.MATCH_PARENT));
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));

		LinearLayout week = new LinearLayout(context);
		for (String day : WEEK_DAYS) {
			week.addView(createText(context, day, 12, COLOR_DISABLED), new LayoutParams(0,
					LayoutParams.MATCH_PARENT, 1));
		}
		addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, dp(24)));

		OnClickListener cellListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar date = (Calendar) v.getTag();
				if (date != null && onCellItemClick != null) {
					onCellItemClick.onCellClick(v, new CardGridItem(date));
				}
			}
		};
		for (int row = 0; row < ROWS; row++) {
			LinearLayout rowView = new LinearLayout(context);
			for (int column = 0; column < COLUMNS; column++) {
				LinearLayout cell = new LinearLayout(context);
				cell.setOrientation(VERTICAL);
				cell.setGravity(Gravity.CENTER);
				cell.addView(createText(context, "", 14, COLOR_TEXT));
				cell.addView(createText(context, "", 10, COLOR_ACCENT));
				cell.setOnClickListener(cellListener);
				cellViews[row * COLUMNS + column] = cell;
				rowView.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
			}
			addView(rowView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
		}
		refresh();
	}

	/**
	 * Fills the cells for the month on show. Only days that can be chosen are clickable; each cell's
	 * tag is then that day.
	 */
	private void refresh() {
		int year = month.get(Calendar.YEAR);
		int monthOfYear = month.get(Calendar.MONTH);
		titleView.setText(year + "年" + (monthOfYear + 1) + "月");
		Calendar first = Calendar.getInstance();
		first.clear();
		first.set(year, monthOfYear, 1);
		int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
		for (int i = 0; i < cellViews.length; i++) {
			LinearLayout cell = cellViews[i];
			TextView dayView = (TextView) cell.getChildAt(0);
			TextView priceView = (TextView) cell.getChildAt(1);
			int day = i - offset + 1;
			if (day < 1 || day > days) {
				dayView.setText("");
				priceView.setText("");
				cell.setTag(null);
				cell.setClickable(false);
				continue;
			}
			Calendar date = (Calendar) first.clone();
			date.set(Calendar.DAY_OF_MONTH, day);
			String price = priceOf(keyOf(date));
			dayView.setText(String.valueOf(day));
			dayView.setTextColor(price == null ? COLOR_DISABLED : COLOR_TEXT);
			priceView.setText(price == null ? "" : "¥" + price);
			cell.setTag(price == null ? null : date);
			cell.setClickable(price != null);
		}
	}

	/**
	 * The price of a day that can be chosen, or null for any other day.
	 */
	private String priceOf(int key) {
		if (periodStart > 0) {
			return key >= periodStart && key <= periodEnd ? periodPrice : null;
		}
		return prices.get(key);
	}

	private TextView createText(Context context, String text, int sp, int color) {
		TextView view = new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setText(text);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
		view.setTextColor(color);
		return view;
	}

	private static Calendar timeOf(long millis) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
		return calendar;
	}

	private static int keyOf(Calendar date) {
		return date.get(Calendar.YEAR) * 10000 + (date.get(Calendar.MONTH) + 1) * 100
				+ date.get(Calendar.DAY_OF_MONTH);
	}

	private int dp(float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}
}
