/*
 * Draws a round close button: a filled disc with an X on top, sized by closeSize and drawn from
 * the view's top-left corner. Both paints share one alpha.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 *
 * 关闭广告 默认实现类
 */
public class CloseCrossView extends View {

    /**
     * 关闭X颜色与背景颜色
     */
    public int strokeColor, crossColor;
    public int alpha;
    /**
     * 关闭尺寸
     */
    public int closeSize;
    public Paint strokePaint;
    public Paint crossPaint;

    public CloseCrossView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CloseCrossView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
        initPaints();
    }

    public final void initDefaults() {
        // -1 is opaque white in ARGB.
        strokeColor = -1;
        crossColor = 0xFF8A8A8E;
        closeSize = 60;
        alpha = 200;
    }

    public final void initPaints() {
        // Paint For X
        strokePaint = new Paint();
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        // Paint For CrossBackground
        crossPaint = new Paint();
        crossPaint.setAntiAlias(true);
        crossPaint.setDither(true);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        /**
         * Save Canvas
         */
        canvas.save();
        /**
         * Radius of Cross and Min Radius from center of cross
         */
        int radius = closeSize >> 1;
        // With closeSize 60, radius is 30 and minRadius is 15. The disc radius is 30 - 15/4 = 27
        // and the stroke width is 60 >> 4 = 3. Each line runs from 15 to 45 through the centre
        // (30, 30).
        int minRadius = radius >> 1;
        /**
         * Set StrokePaint
         */
        strokePaint.setColor(strokeColor);
        /**
         * Set CrossBackground Paint
         */
        crossPaint.setColor(crossColor);
        /**
         * Alpha is Alpha[0,255]
         */
        if(alpha <= 0) {
            alpha = 200;
        }
        strokePaint.setAlpha(this.alpha);
        crossPaint.setAlpha(this.alpha);
        canvas.drawCircle(radius, radius,
                radius - (minRadius / 4), crossPaint);
        /**
         * Draw cross line
         */
        strokePaint.setStrokeWidth(closeSize >> 4);
        // Rotating the canvas by 45 degrees about the centre turns the horizontal and vertical
        // lines into an X; save and restore keep the rotation out of later drawing.
        canvas.rotate(45, radius, radius);
        canvas.drawLine(minRadius, radius, closeSize - minRadius, radius,
                strokePaint);
        canvas.drawLine(radius, minRadius, radius, closeSize - minRadius,
                strokePaint);
        /**
         * Restore Canvas
         */
        canvas.restore();
    }

    /**
     * Despite the parameter name, this is the full width and height of the button; draw uses half
     * of it as the radius.
     */
    public void setCloseSize(int radius) {
        this.closeSize = radius;
    }

    public void setCrossBackgroundColor(int color) {
        this.crossColor = color;
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
    }
}
