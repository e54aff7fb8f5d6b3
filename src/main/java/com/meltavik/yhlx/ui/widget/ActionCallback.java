/*
 * Callback with no arguments that runs some action when invoked.
 */
package com.meltavik.yhlx.ui.widget;

/**
 * desc   : 动作回调
 *
 */
public interface ActionCallback {
    void onAction();
}
