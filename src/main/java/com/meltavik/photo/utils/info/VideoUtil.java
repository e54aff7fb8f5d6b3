/*
 * Reads a whole file into memory and returns its bytes as a Base64 string, or null when opening or
 * reading throws. The stream is closed in the finally block on both paths.
 */
package com.meltavik.photo.utils.info;

import android.util.Base64;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class VideoUtil {
	private static final String TAG = "VideoUtil";
	public static String videoToString (String aPath) {
		BufferedInputStream bis = null;
		try {
            File file = new File(aPath);
            bis = new BufferedInputStream(new FileInputStream(file));

            /**
             * 将文件转换为byte数组
             */
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // 缓冲区至少一个字节，避免空文件时 read 一直返回 0
            byte[] temp = new byte[Math.max(bis.available(), 1)];
            int len = 0;
            // The first buffer size comes from available(), but the loop ends only at end of
            // stream (-1), so a file longer than that estimate is still copied in full, one
            // buffer-sized chunk at a time.
            while ((len = bis.read(temp)) != -1) {
                byteArrayOutputStream.write(temp, 0, len);
            }
            //视频文件过大不设置判断，可能会造成客户端OOM
            byte[] video = byteArrayOutputStream.toByteArray();
            // Base64.DEFAULT pads the output and breaks it into lines, so the returned string can
            // span several lines.
            String videoStr = Base64.encodeToString(video, Base64.DEFAULT);
            return videoStr;
		} catch (Exception e) {
			Log.e(TAG, "读取视频出现异常",e);
		} finally {
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException ignored) {
				}
			}
		}
		// Reached only after an exception has been logged.
		return null;
		
	}
}
