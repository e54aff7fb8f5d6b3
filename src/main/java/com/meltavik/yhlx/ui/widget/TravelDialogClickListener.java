/*
 * Cancel handler for SimpleTravelLayout's dialog. It relies on showCallDialog having already
 * assigned the dialog field.
 */
package com.meltavik.yhlx.ui.widget;

import android.view.View;

class TravelDialogClickListener implements View.OnClickListener {
	final SimpleTravelLayout travelLayout;

	TravelDialogClickListener(SimpleTravelLayout travelLayout) {
		this.travelLayout = travelLayout;
	}

	@Override
	public void onClick(View v) {
		travelLayout.dialog.dismiss();
	}
}
