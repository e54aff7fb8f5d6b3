/*
 * Dialog button handler that dismisses the dialog when one is passed and does nothing for a null
 * dialog; which button was pressed is not checked.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.DialogInterface;

class VisaDetailDismissListener implements DialogInterface.OnClickListener {
    final VisaDetailActivity activity;

    VisaDetailDismissListener(VisaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
