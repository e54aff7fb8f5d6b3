/*
 * Click listener that does nothing. FooterView sets it on the footer layout so that taps there
 * have no effect.
 */
package com.taltaza.board.common;

import android.view.View;

class FooterNoopListener implements View.OnClickListener {
    final FooterView footer;

    FooterNoopListener(FooterView footer) {
        this.footer = footer;
    }

    @Override
    public void onClick(View v) {
        // do nothing
    }
}
