/*
 * For clicks on a TextView, opens the activity's confirm dialog with activity.hotline. The number
 * comes from that field, not from the tapped text, and clicks on other views are ignored.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;
import android.widget.TextView;

class VisaExpressMaterialTextClickListener implements View.OnClickListener {
    final VisaExpressMaterailActivity activity;

    VisaExpressMaterialTextClickListener(VisaExpressMaterailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v instanceof TextView) {
            TextView textView = (TextView) v;
            activity.showConfirmDialog(activity.hotline);
        }
    }
}
