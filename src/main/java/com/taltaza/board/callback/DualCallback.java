/*
 * Minimal callback pair with no arguments, signalling start and then completion.
 */
package com.taltaza.board.callback;

public interface DualCallback {

    void onStart();

    void onComplete();
}
