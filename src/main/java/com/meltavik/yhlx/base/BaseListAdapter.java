package com.meltavik.yhlx.base;

import android.widget.BaseAdapter;

import com.taltaza.board.image.ImageLoader;

/**
 * Base of the app's own list adapters; each subclass keeps its list and answers getCount,
 * getItem, getItemId and getView itself, and loads its pictures with imageLoader.
 */
public abstract class BaseListAdapter extends BaseAdapter {

	protected final ImageLoader imageLoader = ImageLoader.getInstance();
}
