/*
 * ImageView with rounded corners. draw renders the normal view into an offscreen bitmap, clears a
 * wedge at each of the four corners, and copies the result to the real canvas. The radii come from
 * layout attributes or from density-scaled defaults. The two paints are built once in
 * initAttributes and reused on every draw.
 */
package com.meltavik.yhlx.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.taltaza.board.res.Styleable;

public class RoundAngleImageView extends ImageView {

    /**
     * Corner radii in pixels. The initial 5 is scaled by screen density only when no attributes
     * are given; with attributes, a missing radius falls back to a raw 5 px.
     */
    private int radiusX = 5;
    private int radiusY = 5;
    /**
     * Paint in DST_OUT mode: wherever it draws, pixels already in the bitmap become transparent.
     * Its white colour never shows; only its full alpha matters.
     */
    private Paint eraserPaint;
    /**
     * Plain paint with no transfer mode, used to copy the finished bitmap with normal blending.
     */
    private Paint bitmapPaint;


    public RoundAngleImageView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }


    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.RoundAngleImageView);
            // 索引 0：水平圆角半径，索引 1：垂直圆角半径
            this.radiusX = typedArray.getDimensionPixelSize(0, this.radiusX);
            this.radiusY = typedArray.getDimensionPixelSize(1, this.radiusY);
            typedArray.recycle();
        } else {
            // With no attributes, the defaults are treated as dp. At density 2.0 a radius of 5
            // becomes 10 px. The int cast truncates, so at density 1.5 it becomes 7 px, not 7.5.
            float density = context.getResources().getDisplayMetrics().density;
            radiusX = (int) (radiusX * density);
            radiusY = (int) (radiusY * density);
        }

        // 用 DST_OUT 擦除四个角
        eraserPaint = new Paint();
        eraserPaint.setColor(Color.WHITE);
        eraserPaint.setAntiAlias(true);
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        bitmapPaint = new Paint();
        bitmapPaint.setXfermode(null);
    }


    /**
     * Clears the region between the top-left corner and a quarter of the oval inscribed in the
     * 2*radiusX by 2*radiusY box at the origin. The path runs from (0,radiusY) to the corner, then
     * to (radiusX,0), where the oval's top point at -90° lies. From there it arcs another -90°,
     * counter-clockwise, to the oval's left point, and closing the path gives the wedge outside
     * the curve.
     */
    private void drawTopLeftCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, radiusY);
        path.lineTo(0, 0);
        path.lineTo(radiusX, 0);
        RectF rectF = new RectF(0, 0, 2*radiusX, 2*radiusY);
        path.arcTo(rectF, -90, -90);
        path.close();

        canvas.drawPath(path, eraserPaint);
    }

    /**
     * Mirror of the top-left wedge. The arc starts at the oval's bottom point (90°), which equals
     * the path's current point (radiusX,height), and sweeps clockwise 90° back to
     * (0,height-radiusY).
     */
    private void drawBottomLeftCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, this.getHeight()-radiusY);
        path.lineTo(0, this.getHeight());
        path.lineTo(radiusX, this.getHeight());
        RectF rectF = new RectF(0, this.getHeight()-2*radiusY, 0+2*radiusX, this.getHeight());
        path.arcTo(rectF, 90, 90);
        path.close();

        canvas.drawPath(path, eraserPaint);
    }

    /**
     * The arc starts at the oval's right point (0°), which is (width,height-radiusY), and sweeps
     * clockwise 90° to the bottom point where the path began.
     */
    private void drawBottomRightCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(this.getWidth()-radiusX, this.getHeight());
        path.lineTo(this.getWidth(), this.getHeight());
        path.lineTo(this.getWidth(), this.getHeight()-radiusY);
        RectF rectF = new RectF(this.getWidth()-2*radiusX, this.getHeight()-2*radiusY, this.getWidth(), this.getHeight());
        path.arcTo(rectF, 0, 90);
        path.close();

        canvas.drawPath(path, eraserPaint);
    }

    /**
     * The arc starts at the oval's top point (-90°), which is (width-radiusX,0), and sweeps
     * clockwise 90° to the right point (width,radiusY), where the path began.
     */
    private void drawTopRightCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(this.getWidth(), radiusY);
        path.lineTo(this.getWidth(), 0);
        path.lineTo(this.getWidth()-radiusX, 0);
        RectF rectF = new RectF(this.getWidth()-2*radiusX, 0, 0+this.getWidth(), 2*radiusY+0);
        path.arcTo(rectF, -90, 90);
        path.close();

        canvas.drawPath(path, eraserPaint);
    }

    /**
     * Everything is drawn into an ARGB_8888 bitmap first, so DST_OUT clears only this view's own
     * pixels in a layer that has an alpha channel.
     */
    @Override
    public void draw(Canvas canvas) {
        Bitmap bitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);

        // super.draw renders the background, image and foreground into the bitmap. The corners are
        // cleared only after that, so nothing paints over them.
        super.draw(bitmapCanvas);
        drawTopLeftCorner(bitmapCanvas);
        drawTopRightCorner(bitmapCanvas);
        drawBottomLeftCorner(bitmapCanvas);
        drawBottomRightCorner(bitmapCanvas);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        // The bitmap is released right after it is copied. A fresh one the size of the view is
        // allocated on every draw.
        bitmap.recycle();
    }

}
