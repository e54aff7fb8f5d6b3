/*
 * A ProgressBar subclass that adds no behavior: its three constructors pass their arguments
 * straight to the matching ProgressBar constructors, so it can be inflated from XML.
 */
package com.meltavik.yhlx.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class BaseProgressBar extends ProgressBar {

    public BaseProgressBar(Context context) {
        super(context);
    }

    public BaseProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
