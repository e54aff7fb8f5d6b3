package com.taltaza.board.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One list row for HolderAdapter: the row view, inflated once and kept in the view's tag, and the
 * position it is bound to now. Rows look their child views up with ViewFinder.
 */
public class ViewHolder {

	private final View convertView;
	private int position;

	private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
		this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		this.position = position;
		convertView.setTag(this);
	}

	/**
	 * Reuses the holder of a recycled row (same layout) or inflates a new row.
	 */
	public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId,
			int position) {
		if (convertView != null && convertView.getTag() instanceof ViewHolder) {
			ViewHolder holder = (ViewHolder) convertView.getTag();
			holder.position = position;
			return holder;
		}
		return new ViewHolder(context, parent, layoutId, position);
	}

	public View getConvertView() {
		return convertView;
	}

	public int getPosition() {
		return position;
	}
}
