/*
 * Reads an image from a content URI in two passes: the first reads only its size, the second does
 * a subsampled decode. Each pass opens a fresh stream.
 */
package com.meltavik.visaapp.album;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * 相册图片读取。
 */
public class ImageUtils {

	/**
	 * 读出 uri 指向的图片，按 2 的幂缩小到宽不超过 maxWidth、高不超过 maxHeight 左右（先只读尺寸，
	 * 再按采样率解码），避免大图占满内存。例如 1808x1308 的图、上限 452x327 时采样率为 4。
	 *
	 * @return 解码出的图片；读不到或不是图片时为 null
	 */
	public static Bitmap getUriBitmap(Activity activity, Uri uri, int maxWidth, int maxHeight) {
		ContentResolver resolver = activity.getContentResolver();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		if (!decode(resolver, uri, options)) {
			return null;
		}
		int sample = 1;
		// Doubles the sample only while both halved sides stay at or above their limits, so the
		// result does not drop below the limits. For example, 4000x3000 with limits 1000x1000
		// stops at 2, because 3000/4 = 750.
		while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		// A second stream is needed because the bounds pass in decode has already consumed the
		// first.
		InputStream in = null;
		try {
			in = resolver.openInputStream(uri);
			return in == null ? null : BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			close(in);
		}
	}

	private static boolean decode(ContentResolver resolver, Uri uri, BitmapFactory.Options options) {
		InputStream in = null;
		try {
			in = resolver.openInputStream(uri);
			if (in == null) {
				return false;
			}
			BitmapFactory.decodeStream(in, null, options);
			// Bounds decoding fills outWidth and outHeight without returning a bitmap; they stay
			// non-positive when the data cannot be decoded as an image.
			return options.outWidth > 0 && options.outHeight > 0;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			close(in);
		}
	}

	private static void close(InputStream in) {
		if (in != null) {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
