/*
 * Callback interface with a single no-argument run method.
 */
package com.meltavik.yhlx.ui.widget;

public interface VoidCallback {
    public void run();
}
