/*
 * Holds the name text view of one hot-city row, stored in that row's tag.
 */
package com.taltaza.board.adapter;

import android.widget.TextView;

final class CityHotViewHolder {
	TextView nameView;
	final CityHotAdapter adapter;
	
	CityHotViewHolder(CityHotAdapter adapter) {
		this.adapter = adapter;
	}
	
	
}
