/*
 * Callback for a tap on a list item, passing the item's view and position.
 */
package com.meltavik.yhlx.ui.widget;

import android.view.View;

public interface OnViewItemClickListener {
	void onItemClick(View view, int position);
}
