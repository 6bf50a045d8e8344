/*
 * Overrides the parent's wedge-and-band drawing, so the delegate's cardBounds is never touched;
 * the radius is used for both axes.
 */
package com.pelvavik.plugin;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws the rounded rectangle in one canvas call.
 */
public class RoundRectFactory extends RoundRectDrawHelper {

    public RoundRectFactory(RoundRectDelegate delegate) {
        super(delegate);
    }

    @Override
    public void drawRoundRect(Canvas canvas, RectF bounds, float radius, Paint paint) {
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }
}
