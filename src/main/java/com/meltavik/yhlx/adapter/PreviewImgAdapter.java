package com.meltavik.yhlx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 单张预览: shows only the picture at the position set by setId (the screen moves it on a swipe),
 * with the same 删除 switch as the multi-picture preview.
 */
public class PreviewImgAdapter extends CheckImgGalleryAdapter {
	private int id;

	public PreviewImgAdapter(Context context, List<String> list) {
		super(context, list);
	}

	/**
	 * The position of the picture to show.
	 */
	public void setId(int id) {
		this.id = id;
	}

	@Override
	public int getCount() {
		return mDatas != null && id >= 0 && id < mDatas.size() ? 1 : 0;
	}

	@Override
	public String getItem(int position) {
		return mDatas.get(id);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return bindPage(id, convertView, parent);
	}
}
