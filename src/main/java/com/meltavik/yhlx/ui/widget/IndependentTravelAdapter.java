/*
 * Binds each ProductInfoBean to the two lines of the platform two-line row: the first shows the
 * day number and title, the second the trip info parsed as HTML.
 */
package com.meltavik.yhlx.ui.widget;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.taltaza.board.adapter2.HolderAdapter;
import com.taltaza.board.adapter2.ViewHolder;
import com.taltaza.board.common.ViewFinder;
import com.meltavik.yhlx.bean.ProductInfoBean;

/**
 * 自由行产品页的行程列表：每行是一天的标题和安排
 */
class IndependentTravelAdapter extends HolderAdapter<ProductInfoBean> {

    IndependentTravelAdapter(IndependentTravelLayout layout) {
        super(layout.context, android.R.layout.simple_list_item_2);
    }

    @Override
    protected void bindView(ViewHolder holder, ProductInfoBean item) {
        View view = holder.getConvertView();
        TextView titleTv = ViewFinder.findView(view, android.R.id.text1);
        TextView infoTv = ViewFinder.findView(view, android.R.id.text2);
        // A null title still leaves "第N天 " with its trailing space.
        titleTv.setText("第" + item.getDay_th() + "天 " + (item.getDay_title() == null ? "" : item.getDay_title()));
        // Null trip info shows empty text; otherwise Html.fromHtml turns the markup into styled
        // text.
        infoTv.setText(item.getTrip_info() == null ? "" : Html.fromHtml(item.getTrip_info()));
    }
}
