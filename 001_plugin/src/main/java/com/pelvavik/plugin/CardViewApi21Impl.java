/*
 * Provides rounded-card behavior for API 21 and up. Color, corner radius and max elevation are
 * kept in a CardBackgroundDrawable set as the view's background, while real elevation is set on
 * the view. initialize must run before any other method, because every getter and setter casts
 * RoundRectState.drawable to that type. Max elevation is stored in the drawable's padding field.
 * setMaxElevation syncs it with the view's compat-padding and corner-overlap flags and recomputes
 * the view padding.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public class CardViewApi21Impl implements RoundCardImpl {

    public CardViewApi21Impl() {
    }

    @Override
    public void initStatic() {
    }

    @Override
    public void initialize(RoundRectState cardView, Context context, ColorStateList backgroundColor, float radius,
                           float elevation, float maxElevation) {
        final CardBackgroundDrawable background = new CardBackgroundDrawable(backgroundColor, radius);
        cardView.drawable = background;
        final View view = cardView.view;
        view.setBackgroundDrawable(background);
        // Set elevation on API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            // Clips content to the drawable's rounded outline so children don't draw past the
            // corners.
            view.setClipToOutline(true);
            view.setElevation(elevation);
        }
        // Applies the max elevation and the view's current padding flags to the new drawable, then
        // sets the view padding.
        setMaxElevation(cardView, maxElevation);
    }

    @Override
    public ColorStateList getBackground(RoundRectState cardView) {
        return ((CardBackgroundDrawable) cardView.drawable).color;
    }

    @Override
    public void setBackground(RoundRectState cardView, ColorStateList color) {
        final CardBackgroundDrawable background = (CardBackgroundDrawable) cardView.drawable;
        background.setColor(color);
        background.invalidateSelf();
    }

    @Override
    public float getMinWidth(RoundRectState cardView) {
        // A card can't be smaller than its two corners: a radius of 8 gives a minimum of 16.
        return getRadius(cardView) * 2;
    }

    @Override
    public float getMinHeight(RoundRectState cardView) {
        return getRadius(cardView) * 2;
    }

    @Override
    public float getRadius(RoundRectState cardView) {
        return ((CardBackgroundDrawable) cardView.drawable).radius;
    }

    @Override
    public void setRadius(RoundRectState cardView, float radius) {
        final CardBackgroundDrawable background = (CardBackgroundDrawable) cardView.drawable;
        // An unchanged radius is a no-op, so there is no bounds update or redraw.
        if (radius != background.radius) {
            background.radius = radius;
            background.updateBounds((Rect) null);
            background.invalidateSelf();
        }
    }

    @Override
    public void setElevation(RoundRectState cardView, float elevation) {
        if (Build.VERSION.SDK_INT >= 21) {
            cardView.view.setElevation(elevation);
        }
    }

    @Override
    public float getElevation(RoundRectState cardView) {
        // Below API 21 the view has no elevation, so 0 is returned.
        return Build.VERSION.SDK_INT >= 21 ? cardView.view.getElevation() : 0;
    }

    @Override
    public void updatePadding(RoundRectState cardView) {
        // Re-applies the current max elevation so setMaxElevation re-reads the view's flags and
        // recomputes the padding.
        setMaxElevation(cardView, getMaxElevation(cardView));
    }

    @Override
    public float getMaxElevation(RoundRectState cardView) {
        return ((CardBackgroundDrawable) cardView.drawable).padding;
    }

    @Override
    public void onCompatPadding(RoundRectState cardView) {
        // Same re-apply as updatePadding.
        setMaxElevation(cardView, getMaxElevation(cardView));
    }

    @Override
    public void setMaxElevation(RoundRectState cardView, float maxElevation) {
        final CardBackgroundDrawable background = (CardBackgroundDrawable) cardView.drawable;
        final boolean useCompatPadding = cardView.view.getUseCompatPadding();
        final boolean preventCornerOverlap = cardView.view.getPreventCornerOverlap();
        // The drawable is updated and redrawn only when the elevation or either inset flag differs
        // from what it holds.
        if (maxElevation != background.padding || background.insetForPadding != useCompatPadding
                || background.insetForRadius != preventCornerOverlap) {
            background.padding = maxElevation;
            background.insetForPadding = useCompatPadding;
            background.insetForRadius = preventCornerOverlap;
            background.updateBounds((Rect) null);
            background.invalidateSelf();
        }
        // Without compat padding the content gets no inset. With it, the insets are rounded up to
        // whole pixels (3.2 becomes 4) and applied equally on opposite sides.
        if (!cardView.view.getUseCompatPadding()) {
            cardView.setPadding(0, 0, 0, 0);
        } else {
            final float maxShadowSize = getMaxElevation(cardView);
            final float radius2 = getRadius(cardView);
            final int hInset = (int) Math.ceil(RoundRectDrawable.horizontalInset(maxShadowSize, radius2,
                    cardView.view.getPreventCornerOverlap()));
            final int vInset = (int) Math.ceil(RoundRectDrawable.verticalInset(maxShadowSize, radius2,
                    cardView.view.getPreventCornerOverlap()));
            cardView.setPadding(hInset, vInset, hInset, vInset);
        }
    }
}
