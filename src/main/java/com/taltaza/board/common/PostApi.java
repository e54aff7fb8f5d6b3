/*
 * Starts an asynchronous request for a path and gives the response, together with the body text
 * and path, to a DownloadCallback.
 */
package com.taltaza.board.common;

import com.squareup.okhttp.Request;

public class PostApi {
    final OkHttpManager manager;

    public PostApi(OkHttpManager okHttpManager) {
        this.manager = okHttpManager;
    }

    public void post(String path, String body, Callback2 callback) {
        // No method or body is set, so OkHttp sends a GET. The body argument goes to the callback,
        // not into the request.
        Request request = new Request.Builder().url(path).build();
        manager.client.newCall(request).enqueue(new DownloadCallback(this, callback, body, path));
    }
}
