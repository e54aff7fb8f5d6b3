package com.meltavik.yhlx.ui.widget;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Confirm button of SimpleTravelLayout's call dialog: dials the layout's phone number and closes
 * the dialog. The negative button (TravelDialogClickListener) only closes it.
 */
class DialogConfirmClickListener implements View.OnClickListener {
	final SimpleTravelLayout travelLayout;

	DialogConfirmClickListener(SimpleTravelLayout travelLayout) {
		this.travelLayout = travelLayout;
	}

	@Override
	public void onClick(View v) {
		// ACTION_CALL dials directly and needs the CALL_PHONE permission. Like the cancel button,
		// it needs the layout's dialog field to be set before a click arrives.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + travelLayout.phone));
		travelLayout.context.startActivity(intent);
		travelLayout.dialog.dismiss();
	}
}
