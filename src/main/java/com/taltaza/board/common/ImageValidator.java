package com.taltaza.board.common;

import android.content.Context;

import com.taltaza.board.constant.AppConfig;
import com.taltaza.board.util.FileUtil;

import java.io.File;

/**
 * 上传前的图片大小检查：a picture may be uploaded when it exists, is not empty and is at most
 * AppConfig.SIZE_6_MB bytes. Callers upload only on true and show nothing otherwise.
 */
public class ImageValidator {

    private static ImageValidator instance;

    private final int maxSize = AppConfig.SIZE_6_MB;

    private ImageValidator() {
    }

    /**
     * The checks read files only, so the context is not kept.
     */
    public static synchronized ImageValidator getInstance(Context context) {
        if (instance == null) {
            instance = new ImageValidator();
        }
        return instance;
    }

    private boolean isSizeValid(int size) {
        return size > 0 && size <= maxSize;
    }

    /**
     * A plain name is taken as a file saved by FileUtil.saveBitmap in the image folder; an absolute
     * path is checked as it is.
     */
    public boolean isPathSizeValid(String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        File file = new File(path);
        if (file.isAbsolute()) {
            return isFileSizeValid(file);
        }
        return isFileSizeValid(new File(FileUtil.getFilePath(path)));
    }

    public boolean isFileSizeValid(File file) {
        if (file == null || !file.isFile()) {
            return false;
        }
        return isSizeValid(FileUtil.getFileSize2(file));
    }

    /**
     * Checks the temporary photo written by FileUtil.saveTempPhoto.
     */
    public boolean isDefaultSizeValid() {
        return isFileSizeValid(new File(FileUtil.getTempPhotoPath()));
    }
}
