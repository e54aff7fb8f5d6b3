/*
 * Starts asynchronous image downloads on the manager's OkHttp client. Each response goes to an
 * ImageCallback, which decodes it and updates the view on the main thread.
 */
package com.taltaza.board.common;

import android.widget.ImageView;

import com.squareup.okhttp.Request;

public class ImageLoader {
    final OkHttpManager manager;

    public ImageLoader(OkHttpManager okHttpManager) {
        this.manager = okHttpManager;
    }

    void setImageResourceOnMain(ImageView view, int error) {
        manager.mainHandler.post(new ErrorImageSetter(this, view, error));
    }

    public void load(ImageView view, String url) {
        // Without an explicit error resource, -1 is passed along and used as the error image
        // resource on failure.
        load(view, url, -1);
    }

    public void load(ImageView view, String url, int error) {
        Request request = new Request.Builder().url(url).build();
        manager.client.newCall(request).enqueue(new ImageCallback(this, view, error, url));
    }
}
