/*
 * Saves bitmaps as JPEG files, appends text lines to a result file and reports file sizes, all
 * under an image directory on external storage whose path is fixed once at class load. The save
 * methods call ensureImageDir first and delete any existing file before writing. appendResultLog
 * does not create the directory, so it relies on an earlier save or ensureImageDir call. Failures
 * are caught and printed, and the size lookups then return 0.
 */
package com.taltaza.board.util;

import android.graphics.Bitmap;
import android.os.Environment;

import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileUtil {
    private static final String TAG = "utils.FileUtil";
    /**
     * The path ends with a slash, so callers pass a bare file name. It is computed once, so a
     * later change of the external storage path is not picked up.
     */
    private static String IMAGE_DIR = Environment.getExternalStorageDirectory().getPath() + "/yhlx/face/";

    private static Logger logger = LogTool.getLogger();

    /**
     * 获取某目录下文件的大小
     */
    public static int getFileSize2(File f) {
        int s = 0;
        try {
            FileInputStream fis = new FileInputStream(f);
            try {
                // For a regular file, available() right after opening reports the whole file size
                // as an int. A missing file throws FileNotFoundException, which is caught as an
                // IOException, and 0 is returned.
                s = fis.available();
            } finally {
                fis.close();
            }
        } catch (IOException e) {
            logger.error(TAG, "getFileSize()-> IOException");
            e.printStackTrace();
        }
        return s;
    }

    public static String getFilePath(String fileName) {
        // This only builds the path; the file need not exist.
        return new File(IMAGE_DIR + fileName).getPath();
    }

    public static void saveTempPhoto(Bitmap bitmap) {
        ensureImageDir();
        File f = new File(IMAGE_DIR + "temp_photo.jpg");
        if (f.exists()) {
            f.delete();
        }
        try {
            BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(f));
            // Quality 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public static void saveBitmap(Bitmap bitmap, String fileName) {
        ensureImageDir();
        File f = new File(IMAGE_DIR + fileName);
        if (f.exists()) {
            f.delete();
        }
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(
                    f));
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            } finally {
                // The stream is closed in finally, so the file handle is released even when
                // compress or flush throws.
                bos.close();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public static boolean isSdCardMounted() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts; a card mounted read-only reports MEDIA_MOUNTED_READ_ONLY, and
        // this method then returns false.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * 获取某目录下文件的大小
     */
    public static int getFileSizeByName(String fileName) {
        int s = 0;
        try {
            File f = new File(IMAGE_DIR + fileName);
            FileInputStream fis = new FileInputStream(f);
            try {
                s = fis.available();
            } finally {
                fis.close();
            }
        } catch (IOException e) {
            logger.error(TAG, "getFileSize()-> IOException");
            e.printStackTrace();
        }
        return s;
    }

    /*
         * 判断图片目录是否存在，如果不存在则创建
         */
    public static void ensureImageDir() {
        File local_path = new File(IMAGE_DIR);
        if (!local_path.exists()) {
            // mkdirs also creates any missing parent directories.
            local_path.mkdirs();
        }
    }

    /**
     * 获取存储路径
     */
    private static String ensureAppDir() {
        String dir = Environment.getExternalStorageDirectory().getPath() + "/1hlx";
        File local_path = new File(dir);
        if (!local_path.exists()) {
            local_path.mkdirs();
        }
        return dir;
    }

    public static String getTempPhotoPath() {
        return new File(IMAGE_DIR + "temp_photo.jpg").getPath();
    }

    public static void appendResultLog(String resultLog) {
        resultLog = resultLog + "\n";
        try {
            String result = IMAGE_DIR + "/result.txt";
            File f = new File(result);
            if (!f.exists()) {
                // createNewFile throws an IOException if the image directory does not exist yet;
                // the catch below then drops the line.
                f.createNewFile();
            }

            RandomAccessFile out = new RandomAccessFile(f, "rw");
            // Seeking to the current length makes each write land after the existing content
            // instead of overwriting from the start.
            out.seek(f.length());
            // getBytes uses the platform default charset; the added newline keeps one entry per
            // line.
            out.write(resultLog.getBytes());
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取某目录下文件的大小
     */
    public static int getTempPhotoSize() {
        int s = 0;
        try {
            File f = new File(IMAGE_DIR + "temp_photo.jpg");
            FileInputStream fis = new FileInputStream(f);
            try {
                s = fis.available();
            } finally {
                fis.close();
            }
        } catch (IOException e) {
            logger.error(TAG, "getFileSize()-> IOException");
            e.printStackTrace();
        }
        return s;
    }
}
