/*
 * Runnable that OkHttpManager.deliverFailure posts to the main handler. It reports a failed
 * request to a Callback2 by calling onFailure with the request and exception, then onFinish.
 */
package com.taltaza.board.common;

import com.squareup.okhttp.Request;

class FailureRunnable implements Runnable {
    final OkHttpManager manager;
    final Callback2 callback;
    final Request request;
    final Exception exception;

    FailureRunnable(OkHttpManager manager, Callback2 callback, Request request, Exception exception) {
        this.manager = manager;
        this.callback = callback;
        this.request = request;
        this.exception = exception;
    }

    @Override
    public void run() {
        callback.onFailure(request, exception);
        // Runs after onFailure, the same way SuccessRunnable ends with onFinish, so every
        // delivered outcome closes with it.
        callback.onFinish();
    }
}
