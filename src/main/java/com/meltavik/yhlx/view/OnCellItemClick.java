package com.meltavik.yhlx.view;

import android.view.View;

/**
 * A day that can be chosen was tapped on a CalendarCard.
 */
public interface OnCellItemClick {

	void onCellClick(View v, CardGridItem item);
}
