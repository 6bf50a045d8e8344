/*
 * Lazily recomputes the card and shadow rectangles in draw whenever bounds or shadow sizes have
 * changed, then paints the shadow and the card with separate paints. Painting goes through the
 * static helper when one is installed, and through Canvas.drawRoundRect otherwise. getPadding
 * reports insets matching the card's placement, and the fill colour follows the ColorStateList
 * across view states.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A card background with a drop shadow, drawn inside its own bounds. The shadow sizes are kept
 * as given (rounded to even pixels); the card sits inset by the max shadow, 1.5 times below.
 */
public class RoundRectDrawable extends Drawable {
    /**
     * (1 - COS_45) ≈ 0.293, the share of the corner radius added to the insets when corner overlap
     * is prevented.
     */
    public static final double COS_45 = Math.cos(Math.toRadians(45));
    /**
     * Static, so one helper is shared by every instance; while it is null, each draw falls back to
     * Canvas.drawRoundRect.
     */
    public static RoundRectDrawHelper helper;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public final RectF cardBounds = new RectF();
    public final RectF shadowBounds = new RectF();
    public final int insetShadow;
    public ColorStateList background;
    public float cornerRadius;
    public float shadowSize;
    public float maxShadowSize;
    public boolean preventCornerOverlap = true;
    /**
     * Starts true so the first draw computes both rectangles.
     */
    public boolean dirty = true;

    public RoundRectDrawable(Context context, ColorStateList backgroundColor, float radius, float shadowSize,
                             float maxShadowSize) {
        // Density rounded half up, e.g. 2.75 becomes 3.
        this.insetShadow = (int) (context.getResources().getDisplayMetrics().density + 0.5F);
        this.cornerRadius = (int) (radius + 0.5F);
        // The shadow starts as black at alpha 0x37 (55 of 255); setAlpha scales from this base.
        this.shadowPaint.setColor(0x37000000);
        setBackground(backgroundColor);
        setShadowSize(shadowSize, maxShadowSize);
    }

    public static float horizontalInset(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        // Example: max shadow 4 and radius 8 give 4 + 0.293 × 8 ≈ 6.34.
        return addPaddingForCorners ? (float) (maxShadowSize + (1 - COS_45) * cornerRadius) : maxShadowSize;
    }

    public static float verticalInset(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        // With the same values: 6 + 2.34 ≈ 8.34.
        float inset = maxShadowSize * 1.5F;
        return addPaddingForCorners ? (float) (inset + (1 - COS_45) * cornerRadius) : inset;
    }

    public void setBackground(ColorStateList color) {
        // A null colour list becomes fully transparent.
        this.background = color == null ? ColorStateList.valueOf(0) : color;
        paint.setColor(background.getColorForState(getState(), background.getDefaultColor()));
    }

    public void setShadowSize(float shadowSize, float maxShadowSize) {
        // Negative sizes throw; zero is allowed and means no shadow is drawn.
        if (shadowSize < 0.0F || maxShadowSize < 0.0F) {
            throw new IllegalArgumentException("Invalid shadow size " + shadowSize + " / " + maxShadowSize);
        }
        float shadow = toEven(shadowSize);
        float max = toEven(maxShadowSize);
        // The shadow is capped by the max, so 6 and 4 store 4. Unchanged values return early
        // without invalidating.
        if (this.shadowSize == Math.min(shadow, max) && this.maxShadowSize == max) {
            return;
        }
        this.shadowSize = Math.min(shadow, max);
        this.maxShadowSize = max;
        this.dirty = true;
        invalidateSelf();
    }

    private static int toEven(float value) {
        // Rounds half up, then steps an odd result down one: 3.4 gives 2, 4.6 gives 4, 5.5 gives
        // 6.
        int i = (int) (value + 0.5F);
        return i % 2 == 1 ? i - 1 : i;
    }

    @Override
    public boolean getPadding(Rect padding) {
        // Insets are rounded up, e.g. 8.34 gives 9 vertically and 6.34 gives 7 horizontally.
        int vertical = (int) Math.ceil(verticalInset(maxShadowSize, cornerRadius, preventCornerOverlap));
        int horizontal = (int) Math.ceil(horizontalInset(maxShadowSize, cornerRadius, preventCornerOverlap));
        padding.set(horizontal, vertical, horizontal, vertical);
        return true;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        dirty = true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (dirty) {
            Rect bounds = getBounds();
            float drawnMax = maxShadowSize;
            // Bounds 0,0,100,60 with max 4 give a card at 4,6,96,54.
            cardBounds.set(bounds.left + drawnMax, bounds.top + drawnMax * 1.5F, bounds.right - drawnMax,
                    bounds.bottom - drawnMax * 1.5F);
            float half = shadowSize / 2.0F;
            // The shadow reaches half its size past each side and its full size below, none above:
            // size 4 turns the card above into 2,6,98,58.
            shadowBounds.set(cardBounds.left - half, cardBounds.top, cardBounds.right + half, cardBounds.bottom + shadowSize);
            dirty = false;
        }
        if (shadowSize > 0.0F) {
            // Drawn before the card so the card covers it; its radius grows by half the shadow,
            // e.g. 8 becomes 10.
            drawRoundRect(canvas, shadowBounds, cornerRadius + shadowSize / 2.0F, shadowPaint);
        }
        drawRoundRect(canvas, cardBounds, cornerRadius, paint);
    }

    private void drawRoundRect(Canvas canvas, RectF bounds, float radius, Paint p) {
        if (helper != null) {
            helper.drawRoundRect(canvas, bounds, radius, p);
        } else {
            canvas.drawRoundRect(bounds, radius, radius, p);
        }
    }

    @Override
    public boolean isStateful() {
        return background.isStateful() || super.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        int color = background.getColorForState(state, background.getDefaultColor());
        // Invalidates and reports a change only when the state's colour differs from the current
        // one.
        if (paint.getColor() == color) {
            return false;
        }
        paint.setColor(color);
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        // The shadow keeps its relative strength: 255 gives 55, and 128 gives 27 after integer
        // division.
        shadowPaint.setAlpha(alpha * 0x37 / 255);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter reaches only the card paint, never the shadow.
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
