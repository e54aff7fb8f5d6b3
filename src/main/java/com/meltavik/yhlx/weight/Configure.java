/*
 * Static screen-size helpers that pass straight on to ScreenUtils and DensityUtils, plus the
 * external-storage path of the icon cache.
 */
package com.meltavik.yhlx.weight;

import android.content.Context;
import android.os.Environment;

import com.taltaza.board.util.DensityUtils;
import com.taltaza.board.util.ScreenUtils;

/**
 * 旧版的屏幕尺寸工具: hands on to ScreenUtils/DensityUtils, and names the image cache directory.
 */
public class Configure {

	/** 图片缓存目录 */
	public static final String ICONATH = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ "/sellingApp/icon/";

	/**
	 * Private, so no instance is made outside the class; every member is static.
	 */
	private Configure() {
	}

	public static int getScreenWidth(Context context) {
		return ScreenUtils.getScreenWidth(context);
	}

	public static int dip2px(Context context, float dip) {
		return DensityUtils.dp2px(context, dip);
	}
}
