/*
 * Click listener that closes the dialog it belongs to, whichever button was pressed. A null dialog
 * is ignored.
 */
package com.meltavik.yhlx.ui.widget;

import android.content.DialogInterface;

/**
 * 点击后关闭对话框
 * 
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
	final PopDialogButton popDialogButton;

	DismissDialogListener(PopDialogButton button) {
		this.popDialogButton = button;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
