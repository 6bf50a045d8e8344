/*
 * Strategy interface for drawing a rounded card: every method takes the RoundRectState it acts on,
 * so one implementation can serve many cards.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.content.res.ColorStateList;

public interface RoundCardImpl {
    void onCompatPadding(RoundRectState round);
    float getMinWidth(RoundRectState round);
    float getRadius(RoundRectState round);
    void setRadius(RoundRectState round, float radius);
    void setBackground(RoundRectState round, ColorStateList color);
    ColorStateList getBackground(RoundRectState round);
    void setMaxElevation(RoundRectState round, float maxElevation);
    float getMaxElevation(RoundRectState round);

    float getElevation(RoundRectState round);

    void setElevation(RoundRectState round, float elevation);

    void updatePadding(RoundRectState round);

    float getMinHeight(RoundRectState round);

    /**
     * Sets up a card's state with its background colour, corner radius, elevation and maximum
     * elevation.
     */
    void initialize(RoundRectState round, Context context, ColorStateList backgroundColor,
                    float radius, float elevation, float maxElevation);

    void initStatic();
}
