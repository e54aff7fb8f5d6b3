/*
 * Callback that hands an integer code back to its caller through onCode.
 */
package com.taltaza.board.callback2;

public interface IntCallback {
    void onCode(int code);
}
