/*
 * Click handler that calls b() on the owning DateChooiseActivity's materialDialog and does nothing
 * else.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

class DateChooiseDialogClickListener implements View.OnClickListener {

	final DateChooiseActivity activity;

	DateChooiseDialogClickListener(DateChooiseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.materialDialog.b();
	}
}
