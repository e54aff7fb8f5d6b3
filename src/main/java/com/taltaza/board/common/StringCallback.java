/*
 * Callback2 with empty success and failure handlers. OkHttpManager uses one as its default when
 * enqueue2 gets a null callback.
 */
package com.taltaza.board.common;

import com.squareup.okhttp.Request;

class StringCallback extends Callback2<String> {
    final OkHttpManager manager;

    StringCallback(OkHttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(Request request, Exception exception) {

    }

    @Override
    public void onSuccess(String result) {

    }
}
