package com.meltavik.photo.utils;

import android.os.Environment;

import com.taltaza.board.util.FileUtil;

/**
 * 文件路径的公共方法，供 FileManager 拼出保存照片的目录。
 */
public class CommonUtil {

	/** 外部存储（SD 卡）是否已挂载 */
	public static boolean hasSDCard() {
		return FileUtil.isSdCardMounted();
	}

	/**
	 * 保存文件的根目录，以斜杠结尾：有 SD 卡时是它的根目录，否则是手机的 /data/data/，
	 * 其后接 "包名/files" 即为该应用的文件目录。
	 */
	public static String getRootFilePath() {
		if (hasSDCard()) {
			return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
		} else {
			return Environment.getDataDirectory().getAbsolutePath() + "/data/";
		}
	}
}
