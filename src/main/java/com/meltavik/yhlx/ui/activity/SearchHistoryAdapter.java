/*
 * Binds each saved search string to the search_tv text of its row in SearchActivity's history
 * list. Each item is one history entry, and the row shows exactly that text with no formatting.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taltaza.board.adapter2.HolderAdapter;
import com.taltaza.board.adapter2.ViewHolder;
import com.taltaza.board.common.ViewFinder;
import com.meltavik.yhlx.R;

class SearchHistoryAdapter extends HolderAdapter<String> {

    final SearchActivity activity;

    SearchHistoryAdapter(final SearchActivity activity, Context context, int resource) {
        super(context, resource);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, String item) {
        View convertView = holder.getConvertView();
        TextView searchTV = ViewFinder.findView(convertView, R.id.search_tv);
        searchTV.setText(item);
    }

}
