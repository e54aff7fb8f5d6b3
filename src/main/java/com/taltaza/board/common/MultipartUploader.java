/*
 * Builds a multipart/form-data POST with the text fields first and one file part last, then queues
 * it through manager.enqueue2 so the outcome reaches callback.
 */
package com.taltaza.board.common;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;

/**
 * multipart/form-data 上传一个文件和若干表单字段.
 */
public class MultipartUploader {
    final OkHttpManager manager;

    public MultipartUploader(OkHttpManager okHttpManager) {
        this.manager = okHttpManager;
    }

    /**
     * 异步上传.
     *
     * @param url      上传地址
     * @param fileKey  文件字段名
     * @param file     文件
     * @param params   其余字段
     * @param callback 回调
     */
    public void postFile(String url, String fileKey, File file, NameValuePair[] params, Callback2 callback) {
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
        for (NameValuePair pair : manager.nonNullParams(params)) {
            // A null value is sent as an empty field instead of being dropped.
            builder.addFormDataPart(pair.name, pair.value == null ? "" : pair.value);
        }
        String fileName = manager.getFileName(file.getPath());
        // The part's content type comes from manager.guessMimeType applied to the file name.
        // OkHttp reads the file itself when the body is written, not here.
        RequestBody fileBody = RequestBody.create(MediaType.parse(manager.guessMimeType(fileName)), file);
        builder.addFormDataPart(fileKey, fileName, fileBody);
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        manager.enqueue2(callback, request);
    }
}
