/*
 * Returns the app's files folder under CommonUtil's root; without an SD card, callers must add a
 * separator before a file name.
 */
package com.meltavik.visaapp.imgutils;

import com.meltavik.photo.utils.CommonUtil;

/**
 * 类描述：文件操作
 */
public class FileManager {

	/**
	 * 获取保存文件路径，有SDCard时路径以斜杠结尾
	 */
	public static String getSaveFilePath() {
		if (CommonUtil.hasSDCard()) {
			return CommonUtil.getRootFilePath() + "com.sampledev/files/";
		} else
			return CommonUtil.getRootFilePath() + "com.sampledev/files";
	}


}
