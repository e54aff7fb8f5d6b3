package com.meltavik.yhlx.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引条：a vertical bar with "热门" and A–Z. Touching or sliding over it reports the
 * letter under the finger to the listener, once each time that letter changes.
 */
public class MyLetterListView extends View {

    private static final String[] LETTERS = {"热门", "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X",
            "Y", "Z"};

    private static final int TEXT_COLOR = Color.parseColor("#666666");
    private static final int CHOSEN_TEXT_COLOR = Color.parseColor("#1E88E5");
    private static final int PRESSED_BACKGROUND = Color.parseColor("#40000000");

    private StringCallback onTouchingLetterChangedListener;
    /** 当前按住的字母序号，-1 表示没有 */
    private int choose = -1;
    private boolean showBackground = false;
    private final Paint paint = new Paint();

    public MyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setAntiAlias(true);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
    }

    /**
     * The listener gets the letter ("热门" or "A"…"Z") the finger is on.
     */
    public void setOnTouchingLetterChangedListener(StringCallback listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBackground) {
            canvas.drawColor(PRESSED_BACKGROUND);
        }
        int width = getWidth();
        float singleHeight = (float) getHeight() / LETTERS.length;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Offset from the slot's centre to the text baseline.
        float baselineOffset = -(metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < LETTERS.length; i++) {
            boolean chosen = i == choose;
            paint.setColor(chosen ? CHOSEN_TEXT_COLOR : TEXT_COLOR);
            paint.setTypeface(chosen ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            float x = width / 2f - paint.measureText(LETTERS[i]) / 2;
            float y = singleHeight * i + singleHeight / 2 + baselineOffset;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                showBackground = true;
                chooseLetter(index);
                break;
            case MotionEvent.ACTION_MOVE:
                chooseLetter(index);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                showBackground = false;
                choose = -1;
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Reports the letter at index when it differs from the one already held; positions above or
     * below the bar are ignored.
     */
    private void chooseLetter(int index) {
        if (index != choose && index >= 0 && index < LETTERS.length) {
            choose = index;
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onResult(LETTERS[index]);
            }
        }
        invalidate();
    }
}
