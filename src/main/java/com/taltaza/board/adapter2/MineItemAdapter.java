/*
 * Turns each MineItemInfoBean of the given list into one row of the item_setting_info layout.
 * getView reuses a recycled row when one is offered and otherwise inflates a new one, then sets
 * the icon, title, content, arrow and divider from the bean at that position. The row's position
 * also serves as its id.
 */
package com.taltaza.board.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltaza.board.common.ViewFinder;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.MineItemInfoBean;

import java.util.List;

/**
 * 个人资料等列表的通用行：图标、标题、内容、右向箭头和分隔线。
 * It reads the caller's list itself, so after changing an item the caller only needs
 * notifyDataSetChanged.
 */
public class MineItemAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<MineItemInfoBean> items;

    public MineItemAdapter(Context context, List<MineItemInfoBean> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows and never asks getView for one.
        return items == null ? 0 : items.size();
    }

    @Override
    public MineItemInfoBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing the parent with attachToRoot false keeps the layout's own row parameters,
            // and leaves adding the row to the ListView.
            convertView = inflater.inflate(R.layout.item_setting_info, parent, false);
        }
        MineItemInfoBean item = items.get(position);
        // The children are looked up again on every bind, so a recycled row gets each of its views
        // set afresh from the current item.
        ImageView mineItemTitleImage = ViewFinder.findView(convertView, R.id.mineItemTitleImage);
        ImageView mineItemFrontPic = ViewFinder.findView(convertView, R.id.mineItemFrontPic);
        TextView mineItemTitleText = ViewFinder.findView(convertView, R.id.mineItemTitleText);
        TextView mineItemContentTv = ViewFinder.findView(convertView, R.id.mineItemContentTv);
        View mineItemUnderline = ViewFinder.findView(convertView, R.id.mineItemUnderline);

        mineItemTitleImage.setImageResource(item.getPicResId());
        mineItemTitleText.setText(item.getTitle());
        // A null or empty content leaves the space empty; recycled rows are reset either way.
        if (TextUtils.isEmpty(item.getContent())) {
            mineItemContentTv.setText("");
            mineItemContentTv.setVisibility(View.INVISIBLE);
        } else {
            mineItemContentTv.setText(item.getContent());
            mineItemContentTv.setVisibility(View.VISIBLE);
        }
        // Rows that can't be changed (e.g. the phone number) show no arrow.
        mineItemFrontPic.setVisibility(item.isGuid() ? View.VISIBLE : View.INVISIBLE);
        // Only the last row hides its divider: with five items, position 4 equals getCount() - 1
        // and shows none.
        mineItemUnderline.setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }
}
