/*
 * Dialog button handler that dismisses the dialog it was clicked in; the button index and the
 * activity are not used.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.DialogInterface;

class VisaDetailCloseListener implements DialogInterface.OnClickListener {
    final VisaDetailActivity activity;

    VisaDetailCloseListener(VisaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
