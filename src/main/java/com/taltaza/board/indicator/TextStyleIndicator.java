package com.taltaza.board.indicator;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.taltaza.board.color.ColorGradient;
import com.meltavik.yhlx.helper.view.indicator.OnTransitionListener;

/**
 * Drives a tab's text color and size from the transition offset, where offset 1 gives the start
 * style and offset 0 the end style.
 */
public class TextStyleIndicator implements OnTransitionListener {

    private ColorGradient colors;
    private float startSize = -1, endSize = -1, sizeDelta = -1;
    private boolean useDimension = false;

    public TextStyleIndicator(){}

    /**
     * 新建动画指引。
     *
     * @param startSize  初始大小。
     * @param endSize    结束大小。
     * @param startColor 初始颜色。
     * @param endColor   结束颜色。
     */
    public TextStyleIndicator(float startSize, float endSize, int startColor, int endColor) {
        setColorRange(startColor, endColor);
        setSizeRange(startSize, endSize);
    }

    /**
     * 获取字符视图。
     *
     * @param tabLayout 字符视图。
     * @param index     字符的编号。
     * @return 字符的实例。
     */
    public TextView getTextView(View tabLayout, int index) {
        // The tab view itself must be a TextView, or this throws ClassCastException. The index is
        // ignored.
        return (TextView) tabLayout;
    }

    /**
     * 设置字体上下限大小。
     *
     * @param startSize 开始大小。
     * @param endSize   结束大小。
     * @return 本实例。
     */
    public final TextStyleIndicator setSizeRange(float startSize, float endSize) {
        useDimension = false;
        this.startSize = startSize;
        this.endSize = endSize;
        // The delta runs from end to start. For example, start 18 and end 14 give 4, so offset 0.5
        // yields 16.
        this.sizeDelta = startSize - endSize;
        return this;
    }

    /**
     * 设置字体颜色上下限。
     *
     * @param startColor 开始颜色。
     * @param endColor   结束颜色。
     * @return 本实例。
     */
    public final TextStyleIndicator setColorRange(int startColor, int endColor) {
        // The colors are passed reversed so that step 0 is endColor and step 100 is startColor,
        // matching the size interpolation.
        this.colors = new ColorGradient(endColor, startColor, 100);
        return this;
    }

    /**
     * 根据资源 ID 来设置字体颜色上下限。
     *
     * @param c             上下文。
     * @param startSizeRes  初始颜色的资源 ID。
     * @param endSizeRes    结束颜色的资源 ID。
     * @return 本实例。
     */
    public final TextStyleIndicator setColorRes(Context c, int startSizeRes, int endSizeRes) {
        Resources res = c.getResources();
        setColorRange(res.getColor(startSizeRes), res.getColor(endSizeRes));
        return this;
    }

    public final TextStyleIndicator setColorAndSizeRes(
            Context c,
            int startColorRes,
            int endColorRes,
            int startSizeRes,
            int endSizeRes
    )
    {
        setColorRes(c, startColorRes, endColorRes);
        setDimensionRes(c, startSizeRes, endSizeRes);
        return this;
    }

    @Override
    public void onTransition(View v, int position, float offset) {
        TextView tv = getTextView(v, position);
        // The offset is scaled to the 100 gradient steps and truncated, so 0.555 becomes step 55.
        if (colors != null) tv.setTextColor(colors.getColor((int) (offset * 100)));
        // The -1 defaults mean no size range was set, and the text size is then left unchanged.
        if (endSize > 0 && startSize > 0) {
            if (useDimension) {
                // Pixels, matching getDimensionPixelSize. The other branch uses the default
                // scaled-pixel unit.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, endSize + ( sizeDelta * offset ));
            } else {
                tv.setTextSize(endSize + ( sizeDelta * offset ));
            }
        }
    }

    /**
     * 根据字体上下限的资源 ID 来设置字体上下限大小。
     *
     * @param c             上下文。
     * @param startSizeRes  初始字体大小的资源 ID。
     * @param endSizeRes    结束字体大小的资源 ID。
     * @return 本实例。
     */
    public final TextStyleIndicator setDimensionRes(Context c, int startSizeRes, int endSizeRes) {
        Resources r = c.getResources();
        setSizeRange(
                r.getDimensionPixelSize(startSizeRes),
                r.getDimensionPixelSize(endSizeRes)
        );
        // This must follow setSizeRange, which resets the flag to false.
        useDimension = true;
        return this;
    }
}
