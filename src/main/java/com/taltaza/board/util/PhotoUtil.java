package com.taltaza.board.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * 拍照 / 从相册选择图片。The answer arrives in the activity's onActivityResult under the given
 * request code.
 */
public class PhotoUtil {

	private PhotoUtil() {
	}

	/**
	 * 调用系统相机。The photo is written to fileName in the external storage root, where the
	 * caller reads it back when the camera returns.
	 */
	public static void takePhoto(Activity activity, int requestCode, String fileName) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File file = new File(Environment.getExternalStorageDirectory(), fileName);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 打开相册。The chosen image's Uri comes back as the result's data.
	 */
	public static void pickPhoto(Activity activity, int requestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		activity.startActivityForResult(intent, requestCode);
	}
}
