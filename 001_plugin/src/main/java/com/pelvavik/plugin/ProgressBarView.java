/*
 * Draws progress as two diagonal lines from the top-left corner. A grey line runs to the
 * bottom-right, and a blue one ends along the same diagonal in proportion to a 0 to 100 progress
 * value.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressBarView extends View {

    public Paint backgroundPaint;
    public Paint progressPaint;
    public int progress;

    public ProgressBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        backgroundPaint = new Paint();
        backgroundPaint.setStrokeWidth(5);
        backgroundPaint.setColor(0xff888888);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);

        progressPaint = new Paint();
        progressPaint.setStrokeWidth(5);
        progressPaint.setColor(0xff0000ff);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.FILL);

        progress = 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int progressWidth;
        int width = getWidth();
        int height = getHeight();
        // Multiplying before dividing keeps integer precision: width 200, height 100 and progress
        // 50 end the blue line at (100, 50). Values above 100 are not clamped and run past the
        // view.
        progressWidth = progress * width / 100;

        canvas.drawLine(0, 0, width, height, backgroundPaint);
        canvas.drawLine(0, 0, progressWidth, progress * height / 100, progressPaint);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // postInvalidate lets this be called off the UI thread; it schedules the redraw on the UI
        // thread.
        postInvalidate();
    }

}
