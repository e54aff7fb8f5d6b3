package com.meltavik.yhlx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.info.BookTwoInfo;

import java.util.List;

/**
 * 通知列表: each notice's text and time (BookTwoInfo name and price).
 */
public class NoticeAdapter extends BaseAdapter {
	private Context context;
	private List<BookTwoInfo> list;

	public NoticeAdapter(Context context, List<BookTwoInfo> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public BookTwoInfo getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_old_notice, parent, false);
		}
		BookTwoInfo info = list.get(position);
		((TextView) convertView.findViewById(R.id.item_old_notice_content)).setText(info.getName());
		((TextView) convertView.findViewById(R.id.item_old_notice_time)).setText(info.getPrice());
		return convertView;
	}
}
