package com.taltaza.board.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.OrderDetailItemInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情列表：每行左边显示名称，右边显示值（值可以有多行，如支付状态和客服电话）
 */
public class OrderDetailAdapter extends BaseAdapter {

    private Context context;
    private List<OrderDetailItemInfoBean> itemList;

    public OrderDetailAdapter(Context context, List<OrderDetailItemInfoBean> itemList) {
        this.context = context;
        // A null list shows as an empty detail list.
        this.itemList = itemList != null ? itemList : new ArrayList<OrderDetailItemInfoBean>();
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public OrderDetailItemInfoBean getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_detail, parent, false);
            holder = new ItemHolder();
            holder.keyView = (TextView) convertView.findViewById(R.id.orderDetailItemKey);
            holder.valueView = (TextView) convertView.findViewById(R.id.orderDetailItemValue);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        OrderDetailItemInfoBean item = itemList.get(position);
        holder.keyView.setText(item.getKey());
        holder.valueView.setText(item.getValue());
        return convertView;
    }

    private static class ItemHolder {
        TextView keyView;
        TextView valueView;
    }
}
