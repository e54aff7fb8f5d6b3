/*
 * Callback interface reporting a CheckableButton's new checked state.
 */
package com.meltavik.yhlx.ui.widget;

public interface CheckableButtonListener {

    void onCheckedChanged(CheckableButton buttonView, boolean isChecked);
}
