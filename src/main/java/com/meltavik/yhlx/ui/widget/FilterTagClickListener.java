/*
 * Handles a tap on a tag inside one filter group's grid: it updates the selection flags in
 * filterPw.tags by the group's select_type, then reloads the outer adapter and pushes the updated
 * list to filterPw.listener. Type 1 selects only the tapped tag. In type 2, index 0 is exclusive
 * and the others toggle. Other type values change nothing.
 */
package com.meltavik.yhlx.ui.widget;

import android.view.View;
import android.widget.AdapterView;

import com.meltavik.yhlx.bean.GoodsListBean;

class FilterTagClickListener implements AdapterView.OnItemClickListener {

    final FilterTagInfoAdapter adapter;
    /**
     * Row index of the owning group in the outer list; the tapped cell index arrives as ii.
     */
    final int position;

    FilterTagClickListener(FilterTagInfoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int ii, long id) {
        // Reads the type from the outer adapter but edits filterPw.tags at the same index, so both
        // lists must share one order.
        GoodsListBean.FilterTagInfoBean bean =
            adapter.filterPw.adapter.getItem(position);
        switch (bean.getSelect_type()) {
            case 1: {
                for (int i = 0; i < adapter.filterPw.tags.get(position).getTag_array().size();
                    i++) {
                    if (i == ii) {
                        adapter.filterPw.tags.get(position).getTag_array().get(i).setIsSelect(true);
                    } else {
                        adapter.filterPw.tags.get(position)
                            .getTag_array()
                            .get(i)
                            .setIsSelect(false);
                    }
                }
                adapter.filterPw.adapter.replaceAll(adapter.filterPw.tags);
                adapter.filterPw.listener.onDataLoaded(adapter.filterPw.tags);
            }
            break;
            // Example with three tags, only index 0 on: tapping 2 gives [false,false,true], then
            // tapping 1 gives [false,true,true], and tapping 0 gives [true,false,false].
            case 2: {
                if (ii == 0) {
                    for (int i = 0;
                        i < adapter.filterPw.tags.get(position).getTag_array().size(); i++) {
                        if (i == 0) {
                            adapter.filterPw.tags.get(position).getTag_array().get(i).setIsSelect(true);
                        } else {
                            adapter.filterPw.tags.get(position)
                                .getTag_array()
                                .get(i)
                                .setIsSelect(false);
                        }
                    }
                } else {
                    if (adapter.filterPw.tags.get(position).getTag_array().get(ii).isSelect()) {
                        adapter.filterPw.tags.get(position).getTag_array().get(ii).setIsSelect(false);
                    } else {
                        adapter.filterPw.tags.get(position).getTag_array().get(ii).setIsSelect(true);
                    }
                    adapter.filterPw.tags.get(position).getTag_array().get(0).setIsSelect(false);
                }
                // Replacing the outer data rebinds every row, which builds fresh grid adapters
                // that show the new flags.
                adapter.filterPw.adapter.replaceAll(adapter.filterPw.tags);
                adapter.filterPw.listener.onDataLoaded(adapter.filterPw.tags);
            }
            break;
        }
    }
}
