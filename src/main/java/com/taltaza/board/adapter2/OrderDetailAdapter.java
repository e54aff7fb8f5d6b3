/*
 * Fills a HolderAdapter list of name/value rows from a copy of the list given to the constructor.
 */
package com.taltaza.board.adapter2;

import android.content.Context;
import android.widget.TextView;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.OrderDetailItemInfoBean;
import com.taltaza.board.common.ViewFinder;

import java.util.List;

/**
 * 订单详情列表：每行左边显示名称，右边显示值（值可以有多行，如支付状态和客服电话）
 */
public class OrderDetailAdapter extends HolderAdapter<OrderDetailItemInfoBean> {

    public OrderDetailAdapter(Context context, List<OrderDetailItemInfoBean> itemList) {
        super(context, R.layout.item_order_detail);
        // A null list shows as an empty detail list.
        replaceAll(itemList);
    }

    @Override
    protected void bindView(ViewHolder holder, OrderDetailItemInfoBean item) {
        // Views are looked up through ViewFinder on each bind rather than through the holder's
        // cache. Both texts are set every time, so a recycled row never shows the previous item's
        // values.
        TextView keyView = ViewFinder.findView(holder.getConvertView(), R.id.orderDetailItemKey);
        TextView valueView = ViewFinder.findView(holder.getConvertView(), R.id.orderDetailItemValue);
        keyView.setText(item.getKey());
        valueView.setText(item.getValue());
    }
}
