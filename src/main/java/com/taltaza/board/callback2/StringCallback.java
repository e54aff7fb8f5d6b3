/*
 * Callback that delivers a single string result to its caller.
 */
package com.taltaza.board.callback2;

public interface StringCallback {
    void onResult(String result);
}
