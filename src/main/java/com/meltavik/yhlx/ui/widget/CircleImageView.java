package com.meltavik.yhlx.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.meltavik.yhlx.view.SelectableRoundedImageView;

/**
 * 圆形头像：a SelectableRoundedImageView cut to the oval inside the view, a circle in the square
 * views it is used in. The picture is centre-cropped so that it fills the circle.
 */
public class CircleImageView extends SelectableRoundedImageView {

    public CircleImageView(Context context) {
        super(context);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setScaleType(ScaleType.CENTER_CROP);
        setOval(true);
    }
}
