/*
 * Writes an OkHttp response body to a file in destDir and reports the result through api.manager
 * to callback: the absolute path on success, the request and the exception on failure. Transport
 * errors arrive in onFailure. In onResponse, a non-success status, a file that cannot be opened or
 * a failed write becomes an IOException and takes the same failure path.
 */
package com.taltaza.board.common;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 把下载的内容存为 destDir 下与 url 同名的文件, 成功时交出文件的绝对路径.
 */
class DownloadCallback implements Callback {
    final PostApi api;
    final Callback2 callback;
    final String destDir;
    final String url;

    DownloadCallback(PostApi api, Callback2 callback, String destDir, String url) {
        this.api = api;
        this.callback = callback;
        this.destDir = destDir;
        this.url = url;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        api.manager.deliverFailure(request, e, callback);
    }

    @Override
    public void onResponse(Response response) {
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            File dir = new File(destDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, api.manager.getFileName(url));
            is = response.body().byteStream();
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response.code());
            }
            fos = new FileOutputStream(file);
            byte[] buf = new byte[2048];
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            api.manager.deliverSuccess(file.getAbsolutePath(), callback);
        } catch (IOException e) {
            api.manager.deliverFailure(response.request(), e, callback);
        } finally {
            try {
                if (is != null) is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
            }
        }
    }
}
