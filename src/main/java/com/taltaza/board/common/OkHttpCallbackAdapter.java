/*
 * Bridges OkHttp's Callback to the app's Callback2. It reads the body as a string and passes it on
 * unchanged when the callback's type is String; otherwise it parses the string into that type with
 * the manager's Gson. The result, or any IO or JSON error, goes to OkHttpManager, which posts it
 * to the main thread.
 */
package com.taltaza.board.common;

import com.google.gson.JsonParseException;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class OkHttpCallbackAdapter implements Callback {
    final OkHttpManager manager;
    final Callback2 callback;

    OkHttpCallbackAdapter(OkHttpManager manager, Callback2 callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(Request request, IOException exception) {
        manager.deliverFailure(request, exception, callback);
    }

    @Override
    public void onResponse(Response response) {
        try {
            // string() reads the whole body into memory and can throw IOException. That case is
            // reported as a failure with the response's request.
            String string = response.body().string();
            // The comparison is by identity, so only a callback whose type is exactly String skips
            // JSON parsing.
            if (callback.type == String.class) {
                manager.deliverSuccess(string, callback);
            } else {
                Object obj = manager.gson.fromJson(string, callback.type);
                manager.deliverSuccess(obj, callback);
            }
        } catch (IOException exception) {
            manager.deliverFailure(response.request(), exception, callback);
        } catch (JsonParseException exception) {
            manager.deliverFailure(response.request(), exception, callback);
        }
    }
}
