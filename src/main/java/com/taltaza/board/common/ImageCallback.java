/*
 * OkHttp callback that turns an image response into a down-sampled bitmap for an ImageView. It
 * reads the stream once to measure the image and compares that with the view size to pick a sample
 * size. It then rewinds the stream, or fetches the image again if rewinding fails, and decodes
 * with that sample size. The decoded bitmap goes to the main handler as a BitmapSetter, and any
 * failure makes the loader post the error resource instead.
 */
package com.taltaza.board.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.taltaza.board.util.ImageSizeUtils;

import java.io.IOException;
import java.io.InputStream;

class ImageCallback implements Callback {
    final ImageLoader loader;
    final ImageView view;
    final int errorRes;
    final String url;

    ImageCallback(ImageLoader loader, ImageView view, int error, String url) {
        this.loader = loader;
        this.view = view;
        this.errorRes = error;
        this.url = url;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        loader.setImageResourceOnMain(view, errorRes);
    }

    @Override
    public void onResponse(Response response) {
        InputStream is = null;
        try {
            is = response.body().byteStream();
            // Measuring the image consumes the stream, so the stream has to be rewound or fetched
            // again before decoding.
            int sampleSize = ImageSizeUtils.calculateSampleSize(ImageSizeUtils.getImageSize(is), ImageSizeUtils.getViewSize(view));
            try {
                is.reset();
            } catch (IOException e) {
                // stream cannot be rewound, fetch the image again
                is.close();
                // This second fetch runs synchronously on the callback thread through the
                // manager's HttpHelper, and its body replaces the closed stream.
                Response imageResponse = loader.manager.textApi.execute2(url);
                is = imageResponse.body().byteStream();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This performs a full decode rather than a bounds-only pass. A sample size of 2
            // halves both the width and the height of the decoded bitmap, and a sample size of 4
            // quarters them.
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
            loader.manager.mainHandler.post(new BitmapSetter(this, bitmap));
        } catch (Exception e) {
            // Covers failures in measuring, refetching and decoding, so that these still end with
            // the error resource shown on the main thread.
            loader.setImageResourceOnMain(view, errorRes);
        } finally {
            // Closes whichever stream is current, which is the refetched one when the rewind
            // failed.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
