/*
 * Interpolates linearly between two ARGB colors. The constructor splits both end colors into
 * alpha, red, green and blue channels once. getColor then blends each channel for a given step out
 * of the configured step count.
 */
package com.taltaza.board.color;

import android.graphics.Color;

/**
 * 颜色渐层引擎。
 */
public class ColorGradient {

    private int startColor, endColor, steps;
    private int[] startChannels, endChannels;

    public ColorGradient(int startColor, int endColor, int colorSteps) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.steps = colorSteps;
        this.startChannels = splitChannels(startColor);
        this.endChannels = splitChannels(endColor);
    }

    private int[] splitChannels(int color) {
        return new int[] {
                Color.alpha(color),
                Color.red(color),
                Color.green(color),
                Color.blue(color)
        };
    }

    public int getStartColor() {
        return startColor;
    }

    /**
     * Each channel moves by (end - start) / steps per step, and the sum is truncated toward zero.
     * With red going from 0 to 255 over 100 steps, step 50 gives 0 + 2.55 * 50 = 127.5, so red is
     * 127.
     */
    public int getColor(int step) {
        int[] newChannels = new int[4];
        for (int i = 0; i < endChannels.length; i++) {
            newChannels[i] = (
                    int) (startChannels[i] + ( ( (endChannels[i] - startChannels[i]) * 1D / steps)
                            * step
            ));
        }
        return Color.argb(newChannels[0], newChannels[1], newChannels[2], newChannels[3]);
    }

    public int getEndColor() {
        return endColor;
    }

    public int getSteps() {
        return steps;
    }
}
