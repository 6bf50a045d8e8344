/*
 * Implements the rounded-card operations for a RoundRectState, keeping radius, shadow sizes and
 * background in a RoundRectDrawable set as the card's background. initialize creates that
 * drawable, and the getters and setters afterwards cast cardView.drawable to it, so initialize
 * must run first for each state. Radius, max elevation and corner-overlap changes end in
 * updatePadding. It raises the card's minimum width and height to fit corners and shadow, then
 * copies the drawable's padding onto the card.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.RectF;

public class RoundRectDelegate implements RoundCardImpl {
    public final RectF cardBounds = new RectF();

    public RoundRectDelegate() {
    }

    @Override
    public void initStatic() {
        // The helper goes into a static field, so it is shared by all RoundRectDrawable instances
        // and the last call wins.
        RoundRectDrawable.helper = new RoundRectDrawHelper(this);
    }

    @Override
    public float getMaxElevation(RoundRectState cardView) {
        return ((RoundRectDrawable) cardView.drawable).maxShadowSize;
    }

    public void onPreventCornerOverlapChanged(RoundRectState cardView) {
        RoundRectDrawable roundRectDrawable = (RoundRectDrawable) cardView.drawable;
        // The flag is copied from the card view, then the drawable is redrawn and padding
        // recomputed.
        roundRectDrawable.preventCornerOverlap = cardView.cardView.getPreventCornerOverlap();
        roundRectDrawable.invalidateSelf();
        updatePadding(cardView);
    }

    @Override
    public float getRadius(RoundRectState cardView) {
        return ((RoundRectDrawable) cardView.drawable).cornerRadius;
    }

    @Override
    public ColorStateList getBackground(RoundRectState cardView) {
        return ((RoundRectDrawable) cardView.drawable).background;
    }

    @Override
    public float getMinHeight(RoundRectState cardView) {
        RoundRectDrawable roundRectDrawable = (RoundRectDrawable) cardView.drawable;
        float maxShadowSize = roundRectDrawable.maxShadowSize;
        // Vertically the shadow counts 1.5 times. With maxShadowSize 4, cornerRadius 8 and
        // insetShadow 1, content is max(4, 8 + 1 + 3) * 2 = 24 and shadow is 6, giving (1 + 6) * 2
        // + 24 = 38.
        float content = Math.max(maxShadowSize, roundRectDrawable.cornerRadius + roundRectDrawable.insetShadow + maxShadowSize * 1.5F / 2.0F) * 2.0F;
        float shadow = roundRectDrawable.maxShadowSize * 1.5F;
        return (roundRectDrawable.insetShadow + shadow) * 2.0F + content;
    }

    @Override
    public float getMinWidth(RoundRectState cardView) {
        RoundRectDrawable roundRectDrawable = (RoundRectDrawable) cardView.drawable;
        float maxShadowSize = roundRectDrawable.maxShadowSize;
        // Same as the height but with the plain shadow size. The same numbers give content max(4,
        // 8 + 1 + 2) * 2 = 22 and shadow 4, so (1 + 4) * 2 + 22 = 32.
        float content = Math.max(maxShadowSize, roundRectDrawable.cornerRadius + roundRectDrawable.insetShadow + maxShadowSize / 2.0F) * 2.0F;
        float shadow = roundRectDrawable.maxShadowSize;
        return (roundRectDrawable.insetShadow + shadow) * 2.0F + content;
    }

    @Override
    public void onCompatPadding(RoundRectState cardView) {
    }

    public void updatePadding(RoundRectState cardView) {
        Rect padding = new Rect();
        ((RoundRectDrawable) cardView.drawable).getPadding(padding);
        // Minimum sizes are rounded up, so 31.2 becomes 32, and they are only ever raised here,
        // never lowered.
        int minWidth = (int) Math.ceil(getMinWidth(cardView));
        int minHeight = (int) Math.ceil(getMinHeight(cardView));
        ShadowCardView card = cardView.cardView;
        if (minWidth > card.minWidth) {
            ShadowCardView.applyMinWidth(card, minWidth);
        }
        ShadowCardView card1 = cardView.cardView;
        if (minHeight > card1.minHeight) {
            ShadowCardView.applyMinHeight(card1, minHeight);
        }
        // Padding is applied last, after the minimum sizes.
        cardView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
    }

    @Override
    public void initialize(RoundRectState cardView, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        Object helper = RoundRectDrawable.helper;
        context.getResources();
        RoundRectDrawable background = new RoundRectDrawable(context, backgroundColor, radius, elevation, maxElevation);
        background.preventCornerOverlap = cardView.cardView.getPreventCornerOverlap();
        background.invalidateSelf();
        // The drawable is stored on the state before updatePadding, which reads it back.
        cardView.drawable = background;
        cardView.cardView.setBackgroundDrawable(background);
        updatePadding(cardView);
    }

    @Override
    public void setRadius(RoundRectState cardView, float radius) {
        RoundRectDrawable roundRectDrawable = (RoundRectDrawable) cardView.drawable;
        if (radius < 0.0F) {
            // A negative radius is rejected before anything changes.
            throw new IllegalArgumentException("Invalid radius " + radius + ". Must be >= 0");
        }
        // radius is rounded to whole pixels
        float rounded = (int) (0.5F + radius);
        if (roundRectDrawable.cornerRadius != rounded) {
            roundRectDrawable.cornerRadius = rounded;
            // dirty is set only when the radius really changes, so an equal value skips the
            // invalidate. Padding is still updated either way.
            roundRectDrawable.dirty = true;
            roundRectDrawable.invalidateSelf();
        }
        updatePadding(cardView);
    }

    @Override
    public void setMaxElevation(RoundRectState cardView, float maxElevation) {
        RoundRectDrawable roundRectDrawable = (RoundRectDrawable) cardView.drawable;
        // The current shadow size is kept and only the maximum changes.
        roundRectDrawable.setShadowSize(roundRectDrawable.shadowSize, maxElevation);
        updatePadding(cardView);
    }

    @Override
    public float getElevation(RoundRectState cardView) {
        return ((RoundRectDrawable) cardView.drawable).shadowSize;
    }

    @Override
    public void setBackground(RoundRectState cardView, ColorStateList color) {
        RoundRectDrawable roundRectDrawable = (RoundRectDrawable) cardView.drawable;
        roundRectDrawable.setBackground(color);
        roundRectDrawable.invalidateSelf();
    }

    @Override
    public void setElevation(RoundRectState cardView, float elevation) {
        RoundRectDrawable roundRectDrawable = (RoundRectDrawable) cardView.drawable;
        // Only the shadow size changes, and this setter does not recompute padding.
        roundRectDrawable.setShadowSize(elevation, roundRectDrawable.maxShadowSize);
    }
}
