/*
 * A Button that holds a checked flag and exposes it as the state_checked drawable state, so
 * state-list backgrounds can show it. setChecked stores the flag, refreshes the drawable state and
 * notifies up to two listeners; toggle flips the flag. A click alone does not change it.
 */
package com.meltavik.yhlx.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.Checkable;

public class CheckableButton extends Button implements Checkable {

    private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };

    private boolean checked;

    private CheckableButtonListener checkedChangeListener;

    private CheckableButtonListener widgetCheckedChangeListener;

    public CheckableButton(Context context) {
        super(context);
    }

    public CheckableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so that mergeDrawableStates has room to add state_checked
        // without overflowing the array.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refreshDrawableState();

        // Both listeners are called on every setChecked, even when the value is unchanged.
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(this, this.checked);
        }
        if (widgetCheckedChangeListener != null) {
            widgetCheckedChangeListener.onCheckedChanged(this, this.checked);
        }
    }

    public void setOnCheckedChangeWidgetListener(CheckableButtonListener listener) {
        widgetCheckedChangeListener = listener;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
