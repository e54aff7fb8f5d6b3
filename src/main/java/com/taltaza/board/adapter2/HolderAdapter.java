package com.taltaza.board.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of T, every row made from one layout. A subclass fills a row in
 * bindView(ViewHolder, T) or, under its other name, convert(ViewHolder, T); it overrides one of
 * the two.
 */
public abstract class HolderAdapter<T> extends BaseAdapter {

	protected Context context;
	private final int layoutId;
	private final List<T> data = new ArrayList<T>();

	public HolderAdapter(Context context, int layoutId) {
		this.context = context;
		this.layoutId = layoutId;
	}

	/**
	 * Fills one row. By default hands on to convert.
	 */
	protected void bindView(ViewHolder holder, T item) {
		convert(holder, item);
	}

	/**
	 * Fills one row; the other name of bindView.
	 */
	protected void convert(ViewHolder holder, T item) {
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public T getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutId, position);
		bindView(holder, getItem(position));
		return holder.getConvertView();
	}

	/**
	 * 替换全部数据. The items are copied, so the caller may go on changing its own list (even pass
	 * a list it got from this adapter). A null list empties the adapter.
	 */
	public void replaceAll(List<T> items) {
		List<T> copy = items == null ? new ArrayList<T>() : new ArrayList<T>(items);
		data.clear();
		data.addAll(copy);
		notifyDataSetChanged();
	}

	/**
	 * 追加数据. A null list adds nothing.
	 */
	public void addAll(List<T> items) {
		if (items != null) {
			data.addAll(items);
		}
		notifyDataSetChanged();
	}

	public void clear() {
		data.clear();
		notifyDataSetChanged();
	}

	/**
	 * Empties the adapter without telling the list; the next replaceAll/addAll refreshes it.
	 */
	public void clearWithoutNotify() {
		data.clear();
	}
}
