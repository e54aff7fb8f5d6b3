/*
 * Click listener for the footer's message text. It asks the RetryCallback to retry, then switches
 * the footer to its spinning progress state.
 */
package com.taltaza.board.common;

import android.view.View;

class FooterRetryListener implements View.OnClickListener {
    final FooterView footer;
    final RetryCallback callback;

    FooterRetryListener(FooterView footer, RetryCallback callback) {
        this.footer = footer;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.retry();
        footer.showProgress();
    }
}
