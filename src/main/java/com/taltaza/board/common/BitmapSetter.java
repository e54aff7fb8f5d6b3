/*
 * Runnable that puts a decoded bitmap into the ImageView held by an ImageCallback, which posts it
 * to the main-thread handler.
 */
package com.taltaza.board.common;

import android.graphics.Bitmap;

class BitmapSetter implements Runnable {
    final ImageCallback callback;
    final Bitmap bitmap;

    BitmapSetter(ImageCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        this.callback.view.setImageBitmap(bitmap);
    }
}
