/*
 * Callback for a long press on a list item, passing the item's view and position.
 */
package com.meltavik.yhlx.ui.widget;

import android.view.View;

public interface OnItemLongClickListener {
	void onItemLongClick(View view, int position);
}
