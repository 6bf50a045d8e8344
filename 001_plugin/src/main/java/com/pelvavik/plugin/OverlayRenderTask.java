/*
 * Adds a full-size FrameLayout on top of the parent and builds three round 32 dp controls in it,
 * storing each in the CountdownOverlay's fields so the overlay can drive them later. Taps go back
 * to the overlay: the close button calls onCountdownFinished, and the sound button flips a mute
 * flag kept in this task. The overlay is flagged as shown only after every control is in place.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Builds a CountdownOverlay's controls in the player's layout: the seconds left at the top right,
 * the close button in the same place (shown when the overlay allows it; a tap ends the ad) and the
 * sound switch at the top left.
 */
public class OverlayRenderTask implements Runnable {
    public final CountdownOverlay overlay;
    public final ViewGroup parent;
    public boolean muted;

    public OverlayRenderTask(CountdownOverlay overlay, ViewGroup parent) {
        this.overlay = overlay;
        this.parent = parent;
    }

    @Override
    public void run() {
        Context context = parent.getContext();
        // dpToPx turns the 32 dp size and the 16 dp margin into pixels for this screen's density.
        int size = ActivityUtils.dpToPx(context, 32);
        int margin = ActivityUtils.dpToPx(context, 16);
        FrameLayout layer = new FrameLayout(context);
        // Appended to the parent, so it draws above the views already there, such as the player.
        parent.addView(layer, new ViewGroup.LayoutParams(-1, -1));

        overlay.countdownText = new TextView(context);
        overlay.countdownText.setTextColor(Color.WHITE);
        overlay.countdownText.setGravity(Gravity.CENTER);
        overlay.countdownText.setBackground(AdHelper.createRectDrawable(size / 2, overlay.maskColor));
        layer.addView(overlay.countdownText, params(size, margin, Gravity.TOP | Gravity.RIGHT));

        overlay.closeButton = new ImageView(context);
        overlay.closeButton.setBackground(AdHelper.createRectDrawable(size / 2, overlay.maskColor));
        overlay.closeButton.setVisibility(View.GONE);
        overlay.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overlay.onCountdownFinished();
            }
        });
        layer.addView(overlay.closeButton, params(size, margin, Gravity.TOP | Gravity.RIGHT));

        overlay.skipIcon = new ImageView(context);
        overlay.skipIcon.setBackground(AdHelper.createRectDrawable(size / 2, overlay.maskColor));
        overlay.skipIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mute state lives in this task and starts false, so the first tap mutes.
                muted = !muted;
                overlay.setMuted(muted);
            }
        });
        layer.addView(overlay.skipIcon, params(size, margin, Gravity.TOP | Gravity.LEFT));
        CountdownOverlay.setShown(overlay, true);
    }

    public static FrameLayout.LayoutParams params(int size, int margin, int gravity) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, gravity);
        // Equal margins on all sides push each control 16 dp in from whichever corner its gravity
        // picks.
        lp.setMargins(margin, margin, margin, margin);
        return lp;
    }
}
