/*
 * Runnable that sets a drawable resource on an ImageView. ImageLoader posts it to the main-thread
 * handler so that a failed image load shows the error image.
 */
package com.taltaza.board.common;

import android.widget.ImageView;

class ErrorImageSetter implements Runnable {
    final ImageLoader loader;
    final ImageView view;
    final int res;

    ErrorImageSetter(ImageLoader loader, ImageView view, int errorRes) {
        this.loader = loader;
        this.view = view;
        this.res = errorRes;
    }

    @Override
    public void run() {
        view.setImageResource(res);
    }
}
