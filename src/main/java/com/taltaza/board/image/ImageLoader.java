/*
 * Subclass of Universal Image Loader with its own lazily created singleton. Its static getInstance
 * hides the parent's, so init must be called on this instance for display and loadImage to work.
 */
package com.taltaza.board.image;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 应用的图片加载器: Universal Image Loader, 另加两个简写 display 和 loadImage.
 * MainApplication 用 init(ImageLoaderConfiguration) 初始化这个单例.
 */
public class ImageLoader extends com.nostra13.universalimageloader.core.ImageLoader {

    private static volatile ImageLoader instance;

    public static ImageLoader getInstance() {
        // Double-checked locking: the volatile field makes the instance built inside the lock
        // visible to threads that skip the lock.
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    protected ImageLoader() {
    }

    /**
     * 按给定选项显示网络图片, 同 displayImage.
     */
    public void display(String uri, ImageView imageView, DisplayImageOptions options) {
        displayImage(uri, imageView, options);
    }

    /**
     * 用初始化时配置的默认选项显示图片.
     */
    public void loadImage(String uri, ImageView imageView) {
        displayImage(uri, imageView);
    }
}
