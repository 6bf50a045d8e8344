/*
 * Base for an overlay with a countdown text, a close button and a skip icon drawn over an ad.
 * render defers the drawing task until the target group is laid out. Once finished is set, the
 * visibility setters force INVISIBLE for the countdown and the close button, so later showControls
 * calls cannot bring them back.
 */
package com.pelvavik.plugin;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class CountdownOverlay implements AdRenderable {
    public boolean finished = false;
    public ImageView closeButton;
    public TextView countdownText;
    /**
     * Black with alpha 0x96 out of 0xFF.
     */
    public final int maskColor = Color.parseColor("#96000000");
    public boolean shown = false;
    public ImageView skipIcon;

    public abstract void onCountdownFinished();

    public abstract void setMuted(boolean z);

    public static boolean setShown(CountdownOverlay countdownOverlay, boolean z) {
        countdownOverlay.shown = z;
        return z;
    }

    public void hideCountdownAndClose() {
        // These views are set GONE here, and the setters below then keep them hidden.
        this.finished = true;
        this.countdownText.setVisibility(8);
        this.closeButton.setVisibility(8);
    }

    public void showControls() {
        setCountdownVisibility(0);
        setCloseVisibility(0);
        ImageView imageView = this.skipIcon;
        if (imageView != null) {
            imageView.setVisibility(0);
        }
    }

    @Override // com.pelvavik.plugin.AdRenderable
    public void render(ViewGroup viewGroup) {
        AdUtils.runOnLayout(viewGroup, new OverlayRenderTask(this, viewGroup));
    }

    public void setCountdownVisibility(int i) {
        TextView textView = this.countdownText;
        if (textView != null) {
            if (this.finished) {
                i = 4;
            }
            textView.setVisibility(i);
        }
    }

    public void setCloseVisibility(int i) {
        ImageView imageView = this.closeButton;
        if (imageView != null) {
            if (this.finished) {
                i = 4;
            }
            imageView.setVisibility(i);
        }
    }

    public void updateCountdown(long j, long j2) {
        TextView textView = this.countdownText;
        if (textView != null) {
            // Shows the remaining whole seconds, truncated: j = 2500 and j2 = 10000 display 7.
            textView.setText("" + (j2 - j) / 1000L);
        }
    }
}
