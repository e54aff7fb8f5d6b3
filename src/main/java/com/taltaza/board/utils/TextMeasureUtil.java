package com.taltaza.board.utils;

import android.widget.TextView;

/**
 * 文字宽度测量。
 */
public class TextMeasureUtil {

	private TextMeasureUtil() {
	}

	/**
	 * Width in pixels that text takes when drawn with the view's paint (its size and typeface).
	 */
	public static float getTextWidth(TextView view, String text) {
		if (text == null) {
			return 0f;
		}
		return view.getPaint().measureText(text);
	}
}
