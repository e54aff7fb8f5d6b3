/*
 * Button handler for UiLogger's message-only dialog: a click on any button just dismisses the
 * dialog.
 */
package com.meltavik.yhlx.utils.log.debug;

import android.content.DialogInterface;

class MessageDialogListener implements DialogInterface.OnClickListener {
     final UiLogger owner;
     
    MessageDialogListener(UiLogger ref)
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
