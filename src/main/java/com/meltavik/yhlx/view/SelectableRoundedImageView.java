package com.meltavik.yhlx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * 圆角图片: an ImageView whose picture is cut to a rectangle with its own radius for each corner,
 * or to an oval, with an optional border along that edge. Sizes are given in dp.
 */
public class SelectableRoundedImageView extends ImageView {

	/** 左上, 右上, 右下, 左下 的圆角半径 (px) */
	private final float[] radii = new float[8];
	private float borderWidth;
	private int borderColor = Color.BLACK;
	private boolean oval;

	private final Path clipPath = new Path();
	private final RectF rect = new RectF();
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SelectableRoundedImageView(Context context) {
		super(context);
	}

	public SelectableRoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SelectableRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setCornerRadiiDP(float leftTop, float rightTop, float leftBottom, float rightBottom) {
		float[] corners = { dp(leftTop), dp(rightTop), dp(rightBottom), dp(leftBottom) };
		for (int i = 0; i < corners.length; i++) {
			radii[2 * i] = corners[i];
			radii[2 * i + 1] = corners[i];
		}
		invalidate();
	}

	public void setBorderWidthDP(float width) {
		borderWidth = dp(width);
		invalidate();
	}

	public void setBorderColor(int color) {
		borderColor = color;
		invalidate();
	}

	/**
	 * true cuts the picture to the oval inside the view; the corner radii are then not used.
	 */
	public void setOval(boolean oval) {
		this.oval = oval;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float inset = borderWidth / 2;
		rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
		clipPath.reset();
		if (oval) {
			clipPath.addOval(rect, Path.Direction.CW);
		} else {
			clipPath.addRoundRect(rect, radii, Path.Direction.CW);
		}
		int saved = canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		canvas.restoreToCount(saved);
		if (borderWidth > 0) {
			borderPaint.setStyle(Paint.Style.STROKE);
			borderPaint.setStrokeWidth(borderWidth);
			borderPaint.setColor(borderColor);
			canvas.drawPath(clipPath, borderPaint);
		}
	}

	private float dp(float value) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}
}
