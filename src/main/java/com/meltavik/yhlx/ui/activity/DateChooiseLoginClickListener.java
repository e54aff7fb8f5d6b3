/*
 * Click handler that starts LoginActivity from DateChooiseActivity, then calls b() on the
 * activity's materialDialog.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

import com.taltaza.board.util.ActivityNavigator;

class DateChooiseLoginClickListener implements View.OnClickListener {

	final DateChooiseActivity activity;

	DateChooiseLoginClickListener(DateChooiseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.start(activity,LoginActivity.class);
		activity.materialDialog.b();
	}
}
