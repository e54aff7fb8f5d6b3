/*
 * Shows notices as rows of item_old_notice: CommonAdapter makes or reuses each row and calls
 * convert with that position's item.
 */
package com.meltavik.yhlx.adapter;

import android.content.Context;
import android.widget.TextView;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.info.BookTwoInfo;
import com.taltaza.board.adapter2.ViewHolder;

import java.util.List;

/**
 * 通知列表: each notice's text and time (BookTwoInfo name and price).
 */
public class NoticeAdapter extends CommonAdapter<BookTwoInfo> {

	public NoticeAdapter(Context context, List<BookTwoInfo> list) {
		// The list is held by reference, so changes made to that same list appear after
		// notifyDataSetChanged.
		super(context, list, R.layout.item_old_notice);
	}

	@Override
	public void convert(ViewHolder helper, BookTwoInfo item) {
		TextView content = helper.getView(R.id.item_old_notice_content);
		TextView time = helper.getView(R.id.item_old_notice_time);
		content.setText(item.getName());
		time.setText(item.getPrice());
	}
}
