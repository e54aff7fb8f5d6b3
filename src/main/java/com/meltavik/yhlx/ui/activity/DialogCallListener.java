package com.meltavik.yhlx.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Call button of the web page's phone dialog: dials the number shown and closes the dialog.
 */
class DialogCallListener implements View.OnClickListener {
    final CommonWebViewActivity activity;
    final String tel;

    DialogCallListener(CommonWebViewActivity activity, String tel) {
        this.activity = activity;
        this.tel = tel;
    }

    /**
     * ACTION_CALL dials directly and needs the CALL_PHONE permission.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
        activity.startActivity(intent);
        activity.dialog.close();
    }
}
