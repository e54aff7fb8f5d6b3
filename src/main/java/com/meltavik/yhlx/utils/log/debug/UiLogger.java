/*
 * Holds a Context for showing toasts and alert dialogs. The constructor turns it on only when
 * given a non-null Context, and each private helper checks that switch before touching the Android
 * UI. The two dialog helpers add one positive button whose listener only dismisses the dialog.
 */
package com.meltavik.yhlx.utils.log.debug;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

public class UiLogger implements UiMessenger
{
	/**
	 * Stays false for a null Context, so the helpers never pass null to Toast or
	 * AlertDialog.Builder.
	 */
	private boolean enabled = false;
	private Context context;
	
	public UiLogger(Context ctx)
	{
		if (ctx != null)
		{
			context = ctx;
			enabled = true;
		}
	}

	private void showToast(String message, int duration)
	{
		if (enabled)
		{
			// duration goes straight to Toast.makeText, so Toast.LENGTH_SHORT or Toast.LENGTH_LONG
			// are the expected values.
			Toast.makeText(context, message, duration).show();
		}
	}
	
	private void showAlert(String title, String message )
	{
		if ( enabled )
		{
			AlertDialog dialog = new AlertDialog.Builder(context)
					.setTitle(title)
					.setMessage( message ) 
					.setPositiveButton("确定", new TitleDialogListener(this)) 
					.create(); 
			dialog.show();
		}
	}
	
	private void showShortToast(String message)
	{
		if ( enabled )
		{
			Toast.makeText( context, message, Toast.LENGTH_SHORT ).show();
		}
	}
	
	private void showMessageDialog(String message )
	{
		if ( enabled )
		{
			AlertDialog dialog = new AlertDialog.Builder(context)
					.setMessage( message ) 
					.setPositiveButton("确定", new MessageDialogListener( this )) 
					.create(); 
			dialog.show();
		}
	}
	
	@Override
	public void toast(String message)
	{}

	@Override
	public void toastWithDuration(String message, int duration)
	{}

	@Override
	public void dialog(String title, String message)
	{}

	@Override
	public void toastIf(boolean condition, String message)
	{}

	@Override
	public void toastWithDurationIf(boolean condition, String message,
			int duration)
	{}

	@Override
	public void dialogIf(boolean condition, String title, String message)
	{}

	@Override
	public void dialogMessage(String message)
	{}

	@Override
	public void dialogMessageIf(boolean condition, String message)
	{}
}
