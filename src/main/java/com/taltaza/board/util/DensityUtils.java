package com.taltaza.board.util;

import android.content.Context;

/**
 * dp 与 px 的换算。
 */
public class DensityUtils {

	private DensityUtils() {
	}

	/**
	 * dp 转 px, rounded to the nearest pixel. For example 15dp at density 2.0 is 30px.
	 */
	public static int dp2px(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}
}
