/*
 * Callback that FooterRetryListener calls when the footer's message text is tapped, to repeat a
 * failed load.
 */
package com.taltaza.board.common;

public interface RetryCallback {
    void retry();
}
