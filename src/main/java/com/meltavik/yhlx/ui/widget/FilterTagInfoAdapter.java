/*
 * Outer adapter for filter groups: each row shows the group name and a grid of its tags. Every
 * bind creates a new FilterTagAdapter for that grid and attaches a FilterTagClickListener that
 * remembers this row's position. Because the click listener reloads this adapter after changing
 * selections, each rebind rebuilds the grid from the updated tag_array.
 */
package com.meltavik.yhlx.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taltaza.board.adapter2.HolderAdapter;
import com.taltaza.board.adapter2.ViewHolder;
import com.taltaza.board.common.ViewFinder;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.GoodsListBean;

class FilterTagInfoAdapter extends HolderAdapter<GoodsListBean.FilterTagInfoBean> {

    final FilterPW filterPw;

    FilterTagInfoAdapter(FilterPW filterPw, Context context, int vResId) {
        super(context, vResId);
        this.filterPw = filterPw;
    }

    @Override protected void bindView(ViewHolder holder, GoodsListBean.FilterTagInfoBean data) {
        View contentView = holder.getConvertView();
        // Captured so the click listener can find this group again in filterPw.tags.
        final int position = holder.getPosition();
        TextView mTitleText = (TextView) ViewFinder.findView(contentView, R.id.title_tv);
        mTitleText.setText(data.getName());
        MyGridView mMyGridView = (MyGridView) ViewFinder.findView(contentView, R.id.tag_gv);
        HolderAdapter<GoodsListBean.FilterTagBean> adapter =
            new FilterTagAdapter(this, context, R.layout.layout_city_hot_item);
        mMyGridView.setAdapter(adapter);
        adapter.replaceAll(data.getTag_array());

        mMyGridView.setOnItemClickListener(new FilterTagClickListener(this, position));
    }
}
