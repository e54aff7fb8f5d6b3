/*
 * Runnable that redraws a FixedHeaderScrollView when posted or run.
 */
package com.meltavik.yhlx.ui.widget;

class InvalidateRunnable implements Runnable {

    final FixedHeaderScrollView view;

    InvalidateRunnable(FixedHeaderScrollView view) {
        this.view = view;
    }

    @Override public void run() {
        view.invalidate();
    }
}
