package com.pelvavik.plugin;

// Key of a self-served ad's layout style.
public interface LayoutKeys {
    String KEY_LAYOUT_STYLE = "layoutStyle";
}
