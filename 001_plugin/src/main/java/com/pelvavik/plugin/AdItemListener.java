package com.pelvavik.plugin;

// Hears the action button's state and the label computed for it.
public interface AdItemListener {
    void onStateChanged(int state, String text);
}
