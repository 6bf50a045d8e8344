package com.pelvavik.plugin;

import android.view.ViewGroup;

// Something drawn over a playing ad once the player's layout is known.
public interface AdRenderable {
    void render(ViewGroup viewGroup);
}
