/*
 * Works out image and view dimensions so a bitmap can be loaded at a reduced size. getImageSize
 * reads a stream's pixel size, and getViewSize estimates the space a view offers through a chain
 * of fallbacks. The two calculateSampleSize methods turn such a pair into an integer shrink factor
 * of at least 1. buildThumbnailUrl appends a fixed resize suffix to a URL.
 */
package com.taltaza.board.util;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.InputStream;
import java.lang.reflect.Field;

public class ImageSizeUtils {
    public static String buildThumbnailUrl(String url, int width, int height){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(url);
        stringBuilder.append("@");
        stringBuilder.append(width);
        stringBuilder.append("w_");
        stringBuilder.append(height);
        stringBuilder.append("h_");
        stringBuilder.append("1e_");
        stringBuilder.append("1c_");
        stringBuilder.append("90Q.jpg");
        return stringBuilder.toString();
    }
    public static ImageSize getImageSize(InputStream is) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only the header is decoded and no pixels are allocated; on
        // a decode error outWidth and outHeight are -1, and the stream is left partly consumed.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(is, null, options);
        ImageSize imageSize = new ImageSize(options.outWidth, options.outHeight);
        return imageSize;
    }
    public static ImageSize getViewSize(View view) {
        final ImageSize imageSize = new ImageSize();
        imageSize.width = getViewWidth(view);
        imageSize.height = getViewHeight(view);
        return imageSize;
    }
    /**
     * The width comes from the first source that gives a positive value: the laid-out width
     * (skipped for wrap_content), then the layout parameter, then ImageView's mMaxWidth, and
     * finally the screen width; match_parent is negative, so before layout it falls through.
     */
    private static int getViewWidth(View view) {
        int width = 0;
        if (view == null)
            return width;

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
            width = view.getWidth();
        }
        if (width <= 0 && lp != null) {
            width = lp.width;
        }
        if (width <= 0) {
            width = getViewFieldValue(view,"mMaxWidth");
        }
        if (width <= 0) {
            width = view.getContext().getResources().getDisplayMetrics().widthPixels;
        }
        return width;
    }

    /**
     * The height uses the same fallback chain: laid-out height, layout parameter, mMaxHeight, then
     * the screen height.
     */
    private static int getViewHeight(View view) {
        int height = 0;
        if (view == null)
            return height;

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            height = view.getHeight();
        }
        if (height <= 0 && lp != null) {
            height = lp.height;
        }
        if (height <= 0) {
            height = getViewFieldValue(view,"mMaxHeight");
        }
        if (height <= 0) {
            height = view.getContext().getResources().getDisplayMetrics().heightPixels;
        }
        return height;
    }

    /**
     * Reads a private int field declared on ImageView by reflection. Any failure, including a view
     * that is not an ImageView, gives 0, as does a value of 0 or less or Integer.MAX_VALUE;
     * callers treat all of these as unset.
     */
    private static int getViewFieldValue(Object object, String fieldName) {
        int value = 0;
        try {
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int fieldValue = field.getInt(object);
            if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
                value = fieldValue;
            }
        } catch (Exception e) {
        }
        return value;
    }

    public static int calculateSampleSize(ImageSize srcSize, ImageSize targetSize) {
        int width = srcSize.width;
        int height = srcSize.height;
        int targetWidth = targetSize.width;
        int targetHeight = targetSize.height;
        int scale = 1;
        // The factor is computed only when the source exceeds the target in both dimensions,
        // rounding each ratio and taking the larger one. For example, 4000x3000 into 1000x800
        // gives round(4.0)=4 and round(3.75)=4, so 4; otherwise the factor is 1.
        if (width > targetWidth && height > targetHeight) {
            int widthScale = Math.round((float) width / targetWidth);
            int heightScale = Math.round((float) height / targetHeight);
            scale = Math.max(widthScale, heightScale);
        }
        return scale;
    }

    public static int calculateSampleSizeForView(ImageSize srcSize, ImageSize targetSize, ImageView view) {
        int width = srcSize.width;
        int height = srcSize.height;
        int targetWidth = targetSize.width;
        int targetHeight = targetSize.height;
        int scale = 1;

        // Integer division truncates, so 1500 into 1000 gives 1 and 900 into 1000 gives 0; every
        // scale-type branch takes the larger ratio, and anything below 1 becomes 1.
        int widthScale = width / targetWidth;
        int heightScale = height / targetHeight;
        if (view == null) {
            scale = Math.max(widthScale, heightScale);
        } else {
            switch (view.getScaleType()) {
                case CENTER_INSIDE:
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                case FIT_XY:
                    scale = Math.max(widthScale, heightScale);
                    break;
                case CENTER:
                case CENTER_CROP:
                case MATRIX:
                    scale = Math.max(widthScale, heightScale);
                    break;
                default:
                    scale = Math.max(widthScale, heightScale);
                    break;
            }
        }
        return scale < 1 ? 1 : scale;
    }
}
