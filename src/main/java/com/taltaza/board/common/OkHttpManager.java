/*
 * Process-wide singleton that owns the OkHttp client with a cookie store, a main-looper Handler
 * and a Gson instance. It also holds several helper objects, each constructed with a
 * back-reference to it. Static methods reach those helpers through getInstance. Asynchronous calls
 * go through enqueue2, which calls onStart on the caller's thread and hands responses to
 * OkHttpCallbackAdapter. That adapter calls deliverSuccess or deliverFailure, which post
 * SuccessRunnable or FailureRunnable so that onSuccess, onFailure and onFinish run on the UI
 * thread.
 */
package com.taltaza.board.common;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.InputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URLConnection;
import java.util.Map;

public class OkHttpManager {
    private static final String TAG = "OkHttpClientManager";
    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed manager to other threads.
     */
    private static volatile OkHttpManager instance;
    private SslConfigurator uploadApi;
    private PostApi postApi;
    private ImageLoader imageLoader;
    HttpHelper textApi;
    private MultipartUploader jsonApi;
    private HttpPoster formApi;
    /**
     * Used by enqueue2 whenever a caller passes null. Its handlers do nothing, so the response is
     * read and dropped.
     */
    private final Callback2<String> defaultCallback = new StringCallback(this);
    OkHttpClient client;
    Handler mainHandler;
    Gson gson;

    /**
     * The helpers are built before client, mainHandler and gson are set, so their constructors
     * must not use those fields.
     */
    private OkHttpManager() {
        uploadApi = new SslConfigurator(this);
        postApi = new PostApi(this);
        imageLoader = new ImageLoader(this);
        textApi = new HttpHelper(this);
        jsonApi = new MultipartUploader(this);
        formApi = new HttpPoster(this);

        client = new OkHttpClient();

        //cookie enabled
        client.setCookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ORIGINAL_SERVER));

        // Bound to the main looper, so every runnable posted here runs on the UI thread no matter
        // which thread first created the manager.
        mainHandler = new Handler(Looper.getMainLooper());
        gson = new Gson();
    }

    /**
     * Double-checked locking. The second null test inside the lock stops two threads that both saw
     * null from creating two managers.
     */
    public static OkHttpManager getInstance() {
        if (instance == null) {
            synchronized (OkHttpManager.class) {
                if (instance == null) {
                    instance = new OkHttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the Response from HttpHelper.execute2 directly, so the calling thread waits for it
     * and must handle any IOException.
     */
    public static Response getResponse(String path) throws IOException {
        return getInstance().getTextApi().execute2(path);
    }

    /**
     * Delegates to HttpPoster.postForm, which returns the Response to the calling thread.
     */
    public static Response getResponse(String path, NameValuePair... params) throws IOException {
        return getInstance().getFormApi().postForm(path, params);
    }

    /**
     * onStart runs on the calling thread before the call is queued. Every later callback method
     * arrives on the main thread through deliverSuccess or deliverFailure.
     */
    void enqueue2(Callback2 callback, Request request) {
        if (callback == null) {
            callback = defaultCallback;
        }
        callback.onStart();
        client.newCall(request).enqueue(new OkHttpCallbackAdapter(this, callback));
    }

    /**
     * Both deliver methods only post a runnable. The callback runs later on the main thread, after
     * the OkHttp worker thread has returned.
     */
    void deliverFailure(Request request, Exception exception, Callback2 callback) {
        mainHandler.post(new FailureRunnable(this, callback, request, exception));
    }

    void deliverSuccess(Object object, Callback2 callback) {
        mainHandler.post(new SuccessRunnable(this, callback, object));
    }

    public static void getString(String path, Callback2 callback) {
        getInstance().getTextApi().enqueue(path, callback);
    }

    public static void postString(String path, String content, Callback2 callback) {
        getInstance().getFormApi().enqueuePostText(path, content, callback);
    }

    public static void postForm(String path, Map<String, String> params, Callback2 callback) {
        getInstance().getFormApi().enqueuePostForm(path, params, callback);
    }

    public static void postParams(String path, NameValuePair[] params, Callback2 callback) {
        getInstance().getFormApi().enqueuePostForm(path, params, callback);
    }

    /**
     * Copies map entries into pairs in the map's iteration order, and null gives an empty array.
     * For example, a LinkedHashMap {a=1, b=2} gives [a=1, b=2].
     */
    NameValuePair[] toParams(Map<String, String> params) {
        NameValuePair[] result;
        if (params == null) {
            result = new NameValuePair[0];
        } else {
            result = new NameValuePair[params.size()];
            int i = 0;
            for (Map.Entry<String, String> entry : params.entrySet()) {
                result[i] = new NameValuePair(entry.getKey(), entry.getValue());
                i++;
            }
        }
        return result;
    }

    /**
     * Lets callers loop over params without a null check. Passing null returns a new empty array;
     * any other array is returned as is.
     */
    NameValuePair[] nonNullParams(NameValuePair[] params) {
        if (params == null) {
            return new NameValuePair[0];
        }
        return params;
    }

    /**
     * Synchronous like getResponse. The body is returned as a String by HttpHelper.fetchString.
     */
    public static String getText(String path) throws IOException {
        return getInstance().getTextApi().fetchString(path);
    }

    public static String getText(String path, NameValuePair... params) throws IOException {
        return getInstance().getFormApi().postFormForString(path, params);
    }

    public static void postBody(String path, String content, Callback2 callback) throws IOException {
        getInstance().getFormApi().enqueuePostText(path, content, callback);
    }

    /**
     * Builds a POST with a form-encoded body in every case. With null or empty params the body has
     * no fields.
     */
    final Request buildRequest(String url, NameValuePair[] params) {
        if (params == null) {
            params = new NameValuePair[0];
        }
        FormEncodingBuilder builder = new FormEncodingBuilder();
        for (NameValuePair pair : params) {
            builder.add(pair.name, pair.value);
        }
        RequestBody formBody = builder.build();
        return new Request.Builder().url(url).post(formBody).build();
    }

    /**
     * Looks up the content type from the file name in the JVM's file-name map. Names the map does
     * not know fall back to application/octet-stream.
     */
    final String guessMimeType(String path) {
        String contentTypeFor = URLConnection.getFileNameMap().getContentTypeFor(path);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    public static ImageLoader getImageLoader() {
        return getInstance().imageLoaderInternal();
    }

    /**
     * Returns the text after the last slash, or the whole path when there is none. a/b/c.jpg gives
     * c.jpg, c.jpg stays c.jpg, and a path ending in a slash gives an empty string.
     */
    final String getFileName(String path) {
        int separatorIndex = path.lastIndexOf("/");
        return (separatorIndex < 0) ? path : path.substring(separatorIndex + 1, path.length());
    }

    public static PostApi getPostApi() {
        return getInstance().postApiInternal();
    }

    public static MultipartUploader getJsonApi() {
        return getInstance().jsonApiInternal();
    }

    public static SslConfigurator getUploadApi() {
        return getInstance().uploadApiInternal();
    }

    private SslConfigurator uploadApiInternal() {
        return uploadApi;
    }

    private PostApi postApiInternal() {
        return postApi;
    }

    private ImageLoader imageLoaderInternal() {
        return imageLoader;
    }

    private MultipartUploader jsonApiInternal() {
        return jsonApi;
    }

    /**
     * Passes the streams to setupSsl with no key store stream or password.
     */
    public void upload(InputStream... streams) {
        this.uploadApi.setupSsl(streams, null, null);
    }

    /**
     * Same as the varargs form, but also forwards a key store stream and its password to setupSsl.
     */
    public void upload(InputStream[] streams, InputStream ksStream, String ksPass) {
        this.uploadApi.setupSsl(streams, ksStream, ksPass);
    }

    public HttpHelper getTextApi() {
        return textApi;
    }

    public HttpPoster getFormApi() {
        return formApi;
    }
}
