/*
 * Holds a width and a height in pixels for an image or view.
 */
package com.taltaza.board.util;

/**
 * 图片或控件的宽高 (像素).
 */
public class ImageSize {
    public int width;
    public int height;

    public ImageSize() {
    }

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
