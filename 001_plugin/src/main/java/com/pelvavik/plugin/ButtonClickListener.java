/*
 * Click listener that ends the countdown on any click, calling onCountdownFinished on the
 * CountdownOverlay regardless of which view was clicked.
 */
package com.pelvavik.plugin;

import android.view.View;

public class ButtonClickListener implements View.OnClickListener {
    public final CountdownOverlay callback;

    public ButtonClickListener(CountdownOverlay callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onCountdownFinished();
    }
}
