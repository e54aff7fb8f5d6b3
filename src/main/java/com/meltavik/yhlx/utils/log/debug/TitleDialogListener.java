/*
 * Button handler for UiLogger's titled alert; any click simply dismisses the dialog, whatever
 * button it reports.
 */
package com.meltavik.yhlx.utils.log.debug;

import android.content.DialogInterface;

class TitleDialogListener implements DialogInterface.OnClickListener {
    final UiLogger owner;
    
    TitleDialogListener(UiLogger ref)
    {
    	owner = ref;
    } 
    
    //确认按钮点击事件 
    @Override
    public void onClick(DialogInterface dialog, int which)
    { 
        dialog.dismiss();
    }

}
