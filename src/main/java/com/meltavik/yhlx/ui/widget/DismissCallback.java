/*
 * Callback interface with a single no-argument method fired on dismissal.
 */
package com.meltavik.yhlx.ui.widget;

public interface DismissCallback {
    public void onDismiss();
}
