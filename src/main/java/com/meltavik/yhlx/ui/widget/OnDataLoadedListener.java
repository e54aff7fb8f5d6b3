/*
 * Callback with no arguments, invoked once a data load has finished.
 */
package com.meltavik.yhlx.ui.widget;

/**
 * 数据加载回调接口，即加载数据后需回调的内容性质
 * 
 * 
 */
public interface OnDataLoadedListener {

	void onDataLoaded();

}
