/*
 * Thin horizontal progress line. It is filled from the left to a percentage of the view's width
 * with a gradient paint, and redrawn on every setProgress call.
 */
package com.meltavik.yhlx.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.meltavik.yhlx.R;

/**
 * 显示进度条控件 设置百分比，该控件为一条水平线
 * 
 */
public class WebViewProgressBar extends View {

	private Paint paint;
	private int progress = 1;

	/**
	 * Height of the drawn line and the paint's stroke width, in pixels.
	 */
	private static final int STROKE_WIDTH = 3;
	//设置进度条渐变色
	private static final int[] GRADIENT_COLORS = { R.color.blue_btn, R.color.blue_btn };

	public WebViewProgressBar(Context context) {
		super(context);
		initPaint();
	}

	public WebViewProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	/**
	 * The colour resource ids are resolved to colour values, because LinearGradient needs actual
	 * colours. The gradient spans x 0 to 100 and is mirrored beyond that.
	 */
	private void initPaint() {
		// 将颜色资源 id 转为颜色值
		int[] colors = new int[GRADIENT_COLORS.length];
		for (int i = 0; i < GRADIENT_COLORS.length; i++) {
			colors[i] = getResources().getColor(GRADIENT_COLORS[i]);
		}
		// 设置渐变
		LinearGradient lg = new LinearGradient(0, 0, 100, STROKE_WIDTH, colors, null, Shader.TileMode.MIRROR);

		// 设置画笔
		paint = new Paint(Paint.DITHER_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(STROKE_WIDTH);
		paint.setAntiAlias(true);
		// 设置渐变色
		paint.setShader(lg);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Multiplying before dividing keeps the integer result: width 720 at progress 35 gives
		// 720*35/100 = 252 px, while dividing 35/100 first would give 0.
		canvas.drawRect(0, 0, this.getWidth() * progress / 100, STROKE_WIDTH, paint);
	}

	/*
	 * 设置进度0-100
	 */
	public void setProgress(int progress) {
		// The value is stored without clamping, and invalidate schedules onDraw to use it.
		this.progress = progress;
		invalidate();
	}
}
