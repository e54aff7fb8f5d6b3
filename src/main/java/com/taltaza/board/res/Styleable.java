package com.taltaza.board.res;

import com.meltavik.yhlx.R;

/**
 * The attribute arrays the custom widgets read with obtainStyledAttributes; they are the
 * app's declare-styleable arrays.
 */
public final class Styleable {

	private Styleable() {
	}

	/** Index 0: horizontal corner radius, index 1: vertical corner radius (dimensions). */
	public static final int[] RoundAngleImageView = R.styleable.RoundAngleImageView;

	/** Index 0: the icon (drawable), index 1: the text. */
	public static final int[] ImageBtnHorizontalText = R.styleable.ImageBtnHorizontalText;
}
