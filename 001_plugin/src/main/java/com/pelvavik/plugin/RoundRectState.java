package com.pelvavik.plugin;

import android.graphics.drawable.Drawable;

/**
 * One card as its delegate sees it: the card view (read as cardView and as view), the background
 * drawable the delegate installs, and the padding that keeps content inside the shadow.
 */
public class RoundRectState {
    public final ShadowCardView cardView;
    public final ShadowCardView view;
    public Drawable drawable;

    public RoundRectState(ShadowCardView cardView) {
        this.cardView = cardView;
        this.view = cardView;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        cardView.setPadding(left, top, right, bottom);
    }
}
