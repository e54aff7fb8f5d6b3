/*
 * Binds one filter tag per grid cell, showing its name and reflecting its selection flag through
 * the text view's selected state.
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

class FilterTagAdapter extends HolderAdapter<GoodsListBean.FilterTagBean> {

    final FilterTagInfoAdapter parentAdapter;

    FilterTagAdapter(FilterTagInfoAdapter parentAdapter, Context context, int vResId) {
        super(context, vResId);
        this.parentAdapter = parentAdapter;
    }

    /**
     * Both branches are needed because holders are recycled: without an explicit false, a reused
     * cell would keep the previous tag's highlight.
     */
    @Override protected void bindView(ViewHolder holder, GoodsListBean.FilterTagBean data) {
        View convertView = holder.getConvertView();
        TextView cityName = (TextView) ViewFinder.findView(convertView, R.id.city_hot_text);
        cityName.setText(data.getTag_name());
        if (data.isSelect()) {
            cityName.setSelected(true);
        } else {
            cityName.setSelected(false);
        }
    }
}
