package com.meltavik.yhlx.base;

import android.widget.BaseAdapter;

/**
 * Base of the app's own list adapters; each subclass keeps its list and answers getCount,
 * getItem, getItemId and getView itself.
 */
public abstract class BaseListAdapter extends BaseAdapter {
}
