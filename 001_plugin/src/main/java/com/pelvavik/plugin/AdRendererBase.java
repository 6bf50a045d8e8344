/*
 * Base renderer whose showControls passes 0 to both the countdown and the close visibility
 * setters, while render defers unchanged to the countdown overlay.
 */
package com.pelvavik.plugin;

import android.view.ViewGroup;

public abstract class AdRendererBase extends CountdownOverlay {
    @Override
    public void showControls() {
        setCountdownVisibility(0);
        setCloseVisibility(0);
    }

    @Override
    public void render(ViewGroup viewGroup) {
        super.render(viewGroup);
    }
}
