package com.meltavik.yhlx.view;

import java.util.Calendar;

/**
 * 日历上的一天, as CalendarCard hands it to OnCellItemClick.
 */
public class CardGridItem {

	private final Calendar date;

	public CardGridItem(Calendar date) {
		this.date = date;
	}

	public Calendar getDate() {
		return date;
	}
}
