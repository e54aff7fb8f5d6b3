/*
 * Extends the library's text response handler to show an optional, cancelable progress dialog
 * while a request runs. onStart opens the dialog and clears isCancel. The success, failure and
 * finish callbacks each dismiss the dialog if it is still showing, then pass on to the library.
 * Cancelling the dialog only sets isCancel for subclasses to check, and nothing here stops the
 * request itself.
 */
package com.meltavik.yhlx.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

public class ResponseHandler extends TextHttpResponseHandler implements DialogInterface.OnCancelListener {
	private ProgressDialog dialog;
	private Context context;
	private boolean showDialog;
	protected boolean isCancel;

	public ResponseHandler(Context context, boolean showDialog) {
		this.context = context;
		this.showDialog = showDialog;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onSuccess(statusCode, headers, responseBody);
	}

	@Override
	public void onStart() {
		if (showDialog) {
			// When showDialog is false the dialog field stays null, which is why every dismiss
			// call is guarded by a null check.
			dialog = ProgressDialog.show(context, "提示", "正在加载...");
			dialog.setCancelable(true);
			dialog.setOnCancelListener(this);
		}
		this.isCancel=false;
		super.onStart();
	}

	@Override
	public void onFinish() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onFinish();
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onFailure(statusCode, headers, responseBody, error);
	}

	/**
	 * The text forms do nothing here: every caller reads the raw body in the byte[] overloads.
	 */
	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
	}

	@Override
	public void onProgress(long bytesWritten, long totalSize) {
		super.onProgress(bytesWritten, totalSize);
		// Casting to int wraps around for values above Integer.MAX_VALUE, so the int overload can
		// receive negative numbers on very large transfers.
		onProgress((int) bytesWritten, (int) totalSize);
	}

	/**
	 * Upload progress in the int form the callers override; the library reports it as long.
	 */
	public void onProgress(int bytesWritten, int totalSize) {
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		this.isCancel = true;		
	}
	
	
	

}
