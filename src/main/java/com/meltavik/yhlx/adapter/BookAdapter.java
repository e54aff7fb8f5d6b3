package com.meltavik.yhlx.adapter;

import android.content.Context;
import android.widget.TextView;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.info.BookTwoInfo;
import com.taltaza.board.adapter2.ViewHolder;

import java.util.List;

/**
 * 套餐列表: one row per package of a product, its name and lowest price.
 */
public class BookAdapter extends CommonAdapter<BookTwoInfo> {

	public BookAdapter(Context context, List<BookTwoInfo> list) {
		super(context, list, R.layout.item_old_book);
	}

	@Override
	public void convert(ViewHolder helper, BookTwoInfo item) {
		TextView name = helper.getView(R.id.item_old_book_name);
		TextView price = helper.getView(R.id.item_old_book_price);
		name.setText(item.getName());
		price.setText(mContext.getString(R.string.old_price_from, item.getPrice()));
	}

	/**
	 * Shows list (kept by reference) and refreshes.
	 */
	public void notifyDataSetChanged(List<BookTwoInfo> list) {
		mDatas = list;
		notifyDataSetChanged();
	}
}
