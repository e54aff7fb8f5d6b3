/*
 * Callback with a start hook and a completion hook that receives a status code and a result
 * object.
 */
package com.taltaza.board.callback;

public interface ResultCallback {

    void onStart();

    void onComplete(int code, com.umeng.socialize.bean.k result);
}
