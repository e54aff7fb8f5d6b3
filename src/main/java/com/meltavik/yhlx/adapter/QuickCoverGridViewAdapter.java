/*
 * Serves each bitmap of the list as one grid cell; getView builds an ImageView only when no
 * recycled cell is given, and otherwise just swaps the bitmap in the reused one.
 */
package com.meltavik.yhlx.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * 照片墙: a grid cell of the given height (px) for each picture.
 */
public class QuickCoverGridViewAdapter extends BaseAdapter {
	private Context context;
	private List<Bitmap> list;
	/**
	 * Cell height in pixels, applied only when a cell is first built, so recycled cells keep the
	 * height they were made with.
	 */
	private int height;

	public QuickCoverGridViewAdapter(Context context, List<Bitmap> list, int height) {
		this.context = context;
		this.list = list;
		this.height = height;
	}

	@Override
	public int getCount() {
		// A null list gives an empty grid rather than failing.
		return list == null ? 0 : list.size();
	}

	@Override
	public Bitmap getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// AbsListView.LayoutParams because the grid lays out its cells with its own params
			// type; the width fills the column.
			imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		}
		imageView.setImageBitmap(list.get(position));
		return imageView;
	}
}
