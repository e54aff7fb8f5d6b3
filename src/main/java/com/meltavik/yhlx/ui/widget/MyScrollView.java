/*
 * ScrollView with fading edges turned off. Whether it intercepts touches also depends on a
 * GestureDetector built with a ScrollGestureListener.
 */
package com.meltavik.yhlx.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    private GestureDetector gestureDetector;

    OnTouchListener onTouchListener;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(new ScrollGestureListener(this));
        setFadingEdgeLength(0);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Intercepts only when the ScrollView itself would and the detector also returns true.
        // Because && short-circuits, the detector sees an event only after the ScrollView has
        // chosen to intercept it.
        return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }


}
