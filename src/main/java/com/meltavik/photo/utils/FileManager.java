/*
 * Builds the folder path for saved files by appending a fixed folder to CommonUtil's root path;
 * only the SD-card branch ends with a separator.
 */
package com.meltavik.photo.utils;

/**
 *获取相机和相册的照片路径
 *
 */
public class FileManager {

	public static String getSaveFilePath() {
		if (CommonUtil.hasSDCard()) {
			return CommonUtil.getRootFilePath() + "com.sample.camera/files/";
		} else {
			return CommonUtil.getRootFilePath() + "com.sample.camera/files";
		}
	}


}
