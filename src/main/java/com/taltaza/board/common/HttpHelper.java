/*
 * Builds plain GET requests on the shared manager.client. They run either on the calling thread
 * (execute2, fetchString) or are handed to manager.enqueue2 with a callback.
 */
package com.taltaza.board.common;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * GET 请求.
 */
public class HttpHelper {
    final OkHttpManager manager;

    public HttpHelper(OkHttpManager okHttpManager) {
        this.manager = okHttpManager;
    }

    private Request buildGet(String url) {
        return new Request.Builder().url(url).build();
    }

    /**
     * 同步 GET, 在调用线程上执行.
     */
    public Response execute2(String url) throws IOException {
        return manager.client.newCall(buildGet(url)).execute();
    }

    /**
     * 同步 GET, 返回响应体文本.
     */
    public String fetchString(String url) throws IOException {
        // The status is not checked, so an error reply's body is also returned as text.
        return execute2(url).body().string();
    }

    /**
     * 异步 GET, 结果经 callback 回到主线程.
     */
    public void enqueue(String url, Callback2 callback) {
        manager.enqueue2(callback, buildGet(url));
    }
}
