package com.taltaza.board.util;

import android.graphics.Bitmap;

import com.taltaza.board.imageloader.DisplayOptions;
import com.taltaza.board.imageloader.DisplayOptionsBuilder;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.meltavik.yhlx.R;

public class ImageOptions {
    public static DisplayOptions basicOptions() {
        return new DisplayOptionsBuilder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    public static DisplayOptions cachedOptions() {
        return new DisplayOptionsBuilder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .resetViewBeforeLoading(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    public static DisplayOptions colorStubOptions() {
        return new DisplayOptionsBuilder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .resetViewBeforeLoading(true)
                .showImageOnLoading(R.color.tab_text_down)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    public static DisplayOptions userFaceOptions() {
        return new DisplayOptionsBuilder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .resetViewBeforeLoading(true)
                .showImageOnLoading(R.drawable.default_user_face)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    public static DisplayOptions loadingOptions() {
        return new DisplayOptionsBuilder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .resetViewBeforeLoading(true)
                .showImageOnLoading(R.drawable.loading_s)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    public static DisplayOptions scaledLoadingOptions() {
        return new DisplayOptionsBuilder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .resetViewBeforeLoading(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageOnLoading(R.drawable.loading_b)
                .showImageOnFail(R.drawable.loading_b)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
}
