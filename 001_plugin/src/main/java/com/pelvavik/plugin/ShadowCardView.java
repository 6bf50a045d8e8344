/*
 * A FrameLayout card that keeps its minimum width and height in public fields, next to two layout
 * flags: compat padding (off by default) and corner-overlap prevention (on by default).
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The rounded card the card delegates (RoundRectDelegate, CardViewApi21Impl) draw: its flags and
 * the minimum size they raise.
 */
public class ShadowCardView extends FrameLayout {
    public int minWidth;
    public int minHeight;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap = true;

    public ShadowCardView(Context context) {
        super(context);
    }

    /**
     * Stores the value in the field and also sets the view's own minimum width, so both agree;
     * applyMinHeight does the same for the height.
     */
    public static void applyMinWidth(ShadowCardView card, int minWidth) {
        card.minWidth = minWidth;
        card.setMinimumWidth(minWidth);
    }

    public static void applyMinHeight(ShadowCardView card, int minHeight) {
        card.minHeight = minHeight;
        card.setMinimumHeight(minHeight);
    }

    public boolean getUseCompatPadding() {
        return useCompatPadding;
    }

    public boolean getPreventCornerOverlap() {
        return preventCornerOverlap;
    }
}
