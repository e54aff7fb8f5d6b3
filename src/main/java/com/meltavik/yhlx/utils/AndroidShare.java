package com.meltavik.yhlx.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 分享: offers the text (and the picture's address after it) to the apps that can send text.
 */
public class AndroidShare {

	private final Activity activity;
	private final String text;
	private final String imgUrl;

	public AndroidShare(Activity activity, String text, String imgUrl) {
		this.activity = activity;
		this.text = text;
		this.imgUrl = imgUrl;
	}

	/**
	 * Opens the system's chooser of sharing apps.
	 */
	public void show() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		String message = text == null ? "" : text;
		if (!TextUtils.isEmpty(imgUrl)) {
			message = message + " " + imgUrl;
		}
		intent.putExtra(Intent.EXTRA_TEXT, message);
		activity.startActivity(Intent.createChooser(intent, "分享到"));
	}
}
