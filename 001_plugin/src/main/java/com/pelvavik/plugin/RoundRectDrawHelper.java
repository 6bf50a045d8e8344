/*
 * Fills a rounded rectangle piece by piece: quarter-circle wedges from a 2 × radius square at each
 * corner, side bands between the corners, and a centre band over the full height. It uses the
 * delegate's cardBounds as scratch space, overwriting it on each call.
 */
package com.pelvavik.plugin;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws a rounded rectangle as four corner wedges and three bands, using the delegate's cardBounds
 * as the corner rectangle.
 */
public class RoundRectDrawHelper {
    public final RoundRectDelegate delegate;

    public RoundRectDrawHelper(RoundRectDelegate delegate) {
        this.delegate = delegate;
    }

    public void drawRoundRect(Canvas canvas, RectF bounds, float radius, Paint paint) {
        float diameter = radius * 2.0F;
        // Radii under 1 px skip the wedges and side bands; only the centre band is drawn.
        if (radius >= 1.0F) {
            RectF corner = delegate.cardBounds;
            corner.set(bounds.left, bounds.top, bounds.left + diameter, bounds.top + diameter);
            // The arcs start at 180, 270, 0 and 90 degrees and sweep 90 each, for top-left,
            // top-right, bottom-right and bottom-left. useCenter true makes each one a filled
            // wedge.
            canvas.drawArc(corner, 180.0F, 90.0F, true, paint);
            corner.offsetTo(bounds.right - diameter, bounds.top);
            canvas.drawArc(corner, 270.0F, 90.0F, true, paint);
            corner.offsetTo(bounds.right - diameter, bounds.bottom - diameter);
            canvas.drawArc(corner, 0.0F, 90.0F, true, paint);
            corner.offsetTo(bounds.left, bounds.bottom - diameter);
            canvas.drawArc(corner, 90.0F, 90.0F, true, paint);
            canvas.drawRect(bounds.left, bounds.top + radius, bounds.left + radius, bounds.bottom - radius, paint);
            canvas.drawRect(bounds.right - radius, bounds.top + radius, bounds.right, bounds.bottom - radius, paint);
        }
        // The centre band lies between left + radius and right - radius and spans top to bottom.
        canvas.drawRect(bounds.left + radius, bounds.top, bounds.right - radius, bounds.bottom, paint);
    }
}
