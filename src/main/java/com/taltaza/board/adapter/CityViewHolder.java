/*
 * Holds the letter header and city name views of one city row, kept in the row's tag.
 */
package com.taltaza.board.adapter;

import android.widget.TextView;

class CityViewHolder {
    final CityListAdapter adapter;
    TextView alphaView;
    TextView nameView;

    CityViewHolder(CityListAdapter adapter) {
        this.adapter = adapter;
    }

}
