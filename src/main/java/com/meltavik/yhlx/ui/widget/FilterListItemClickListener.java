/*
 * Item-click handler for a filter list that only writes a log entry when a row is tapped.
 */
package com.meltavik.yhlx.ui.widget;

import android.view.View;
import android.widget.AdapterView;

import com.taltaza.board.util.Logger;

class FilterListItemClickListener implements AdapterView.OnItemClickListener {

    final FilterPW filterPw;

    FilterListItemClickListener(FilterPW filterPw) {
        this.filterPw = filterPw;
    }

    /**
     * Ignores position and id and does not touch filterPw.
     */
    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Logger.info("你点击了ListView");
    }
}
