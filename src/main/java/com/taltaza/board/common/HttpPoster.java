/*
 * Sends POST requests on manager.client, either forms built by manager.buildRequest or plain UTF-8
 * text bodies. Each is either executed on the calling thread or queued through manager.enqueue2
 * with a callback.
 */
package com.taltaza.board.common;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Map;

/**
 * 表单 POST 和文本 POST.
 */
public class HttpPoster {
    private static final MediaType TEXT = MediaType.parse("text/plain;charset=utf-8");

    final OkHttpManager manager;

    public HttpPoster(OkHttpManager okHttpManager) {
        this.manager = okHttpManager;
    }

    private Request buildTextPost(String url, String content) {
        // A null content is sent as an empty body.
        RequestBody body = RequestBody.create(TEXT, content == null ? "" : content);
        return new Request.Builder().url(url).post(body).build();
    }

    /**
     * 同步表单 POST.
     */
    public Response postForm(String url, NameValuePair[] params) throws IOException {
        return manager.client.newCall(manager.buildRequest(url, params)).execute();
    }

    /**
     * 同步表单 POST, 返回响应体文本.
     */
    public String postFormForString(String url, NameValuePair[] params) throws IOException {
        // There is no status check here, so an error reply's body also comes back as a string;
        // body().string() reads the whole body into memory.
        return postForm(url, params).body().string();
    }

    /**
     * 同步文本 POST.
     */
    public Response postText(String url, String content) throws IOException {
        return manager.client.newCall(buildTextPost(url, content)).execute();
    }

    public void enqueuePostText(String url, String content, Callback2 callback) {
        manager.enqueue2(callback, buildTextPost(url, content));
    }

    public void enqueuePostForm(String url, Map<String, String> params, Callback2 callback) {
        // The map is turned into pairs by manager.toParams and sent through the array overload, so
        // both overloads build the request the same way.
        enqueuePostForm(url, manager.toParams(params), callback);
    }

    public void enqueuePostForm(String url, NameValuePair[] params, Callback2 callback) {
        manager.enqueue2(callback, manager.buildRequest(url, params));
    }
}
