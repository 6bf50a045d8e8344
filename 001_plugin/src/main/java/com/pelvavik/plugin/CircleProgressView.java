/*
 * Draws a circular progress ring: a gray full circle with a blue arc over it that starts at the
 * top and sweeps clockwise by the share given to setProgress.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class CircleProgressView extends View {

    public int strokeWidth = 10;
    public Paint bgPaint, progressPaint; // 灰色背景的圆，蓝色进度圆环
    public int progress; // 进度值

    public CircleProgressView(Context context) {
        super(context);
        bgPaint = new Paint();
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setColor(Color.GRAY);
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.STROKE);

        progressPaint = new Paint();
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(Color.BLUE);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);


    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制灰色背景圆
        int width = getWidth();
        // Only the width is read, so the ring assumes a square view. Width 100 with stroke 10
        // gives center 50 and radius 40, matching the arc's 10..90 bounds.
        canvas.drawCircle(width / 2, width / 2, width / 2 - strokeWidth, bgPaint);
        // 绘制蓝色进度圆环
        RectF rectF = new RectF(strokeWidth, strokeWidth, width - strokeWidth, width - strokeWidth);
        int startAngle = -90;
        // Integer math on a 0..100 value: 25 gives 90 degrees, 33 gives 118, since the division
        // truncates.
        int sweepAngle = progress * 360 / 100;
        canvas.drawArc(rectF, startAngle, sweepAngle, false, progressPaint);
    }

    // 设置进度值
    public void setProgress(int progress) {
        this.progress = progress;

        // postInvalidate lets this be called from threads other than the UI thread.
        postInvalidate();
    }

    // 设置进度条的宽度
    public void setStrokeWidth(int strokeWidth) {
        // No redraw is requested here, so the new width shows at the next draw.
        this.strokeWidth = strokeWidth;
        if (bgPaint != null) {
            bgPaint.setStrokeWidth(strokeWidth);
        }
        if (progressPaint != null) {
            progressPaint.setStrokeWidth(strokeWidth);
        }
    }

}
