/*
 * Callback that delivers a single string result.
 */
package com.meltavik.yhlx.ui.widget;

public interface StringCallback {
    public void onResult(String result);
}
