/*
 * Runnable that OkHttpManager.deliverSuccess posts to the main handler. It passes the result to
 * the callback's onSuccess and then calls onFinish.
 */
package com.taltaza.board.common;

class SuccessRunnable implements Runnable {
    final OkHttpManager manager;
    final Callback2 callback;
    final Object result;

    SuccessRunnable(OkHttpManager manager, Callback2 callback, Object result) {
        this.manager = manager;
        this.callback = callback;
        this.result = result;
    }

    /**
     * Callback2 is used raw, so the result is passed unchecked. It has to match the callback's
     * type, which OkHttpCallbackAdapter parses into.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        callback.onSuccess(result);
        callback.onFinish();
    }
}
