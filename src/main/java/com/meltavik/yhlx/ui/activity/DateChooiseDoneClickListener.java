/*
 * Click handler that first opens the order detail through the activity, then finishes the
 * activity, then calls b() on its materialDialog.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

class DateChooiseDoneClickListener implements View.OnClickListener {

	final DateChooiseActivity activity;

	DateChooiseDoneClickListener(DateChooiseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openOrderDetail();
		activity.finish();
		activity.materialDialog.b();
	}
}
