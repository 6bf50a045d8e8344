/*
 * Fills a rounded rectangle with a colour picked from a ColorStateList for the current drawable
 * state, and gives the same shape as the outline so the view's elevation casts the shadow. New
 * bounds arrive through onBoundsChange, which calls updateBounds. updateBounds refreshes the float
 * rectangle that draw uses and the integer rectangle that getOutline uses. Both rectangles equal
 * the bounds unless insetForPadding is set. The colour is picked once in setColor and again on
 * each state change.
 */
package com.pelvavik.plugin;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A rounded card background without a drawn shadow (the view's elevation casts it). padding holds
 * the max elevation; with insetForPadding the card is inset by the shadow room it needs.
 */
public class CardBackgroundDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public final RectF boundsF = new RectF();
    public final Rect boundsI = new Rect();
    public ColorStateList color;
    public float radius;
    public float padding;
    public boolean insetForPadding = false;
    public boolean insetForRadius = true;

    public CardBackgroundDrawable(ColorStateList backgroundColor, float radius) {
        this.radius = radius;
        setColor(backgroundColor);
        updateBounds(null);
    }

    public void setColor(ColorStateList backgroundColor) {
        // A null list becomes the single colour 0, so color is never null and isStateful and
        // onStateChange can read it without a check.
        this.color = backgroundColor == null ? ColorStateList.valueOf(0) : backgroundColor;
        paint.setColor(color.getColorForState(getState(), color.getDefaultColor()));
    }

    public void updateBounds(Rect bounds) {
        // The constructor passes null, so the drawable's current bounds are used before any real
        // bounds arrive.
        if (bounds == null) {
            bounds = getBounds();
        }
        boundsF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        boundsI.set(bounds);
        if (insetForPadding) {
            float vInset = RoundRectDrawable.verticalInset(padding, radius, insetForRadius);
            float hInset = RoundRectDrawable.horizontalInset(padding, radius, insetForRadius);
            // Insets are rounded up, so the integer rectangle never keeps part of the room it
            // needs; an inset of 2.3 becomes 3 px on each side. boundsF then copies boundsI, so
            // the drawn shape matches the outline.
            boundsI.inset((int) Math.ceil(hInset), (int) Math.ceil(vInset));
            boundsF.set(boundsI);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void getOutline(Outline outline) {
        outline.setRoundRect(boundsI, radius);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, radius, radius, paint);
    }

    @Override
    public boolean isStateful() {
        return color.isStateful() || super.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        int newColor = color.getColorForState(state, color.getDefaultColor());
        // Returning false when the colour is unchanged tells Drawable that no redraw is needed.
        if (paint.getColor() == newColor) {
            return false;
        }
        paint.setColor(newColor);
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
