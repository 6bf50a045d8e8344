package com.pelvavik.plugin;

// Key of a self-served ad's layout style (a hidden string).
public interface LayoutKeys {
    String KEY_LAYOUT_STYLE = StringDecoder.decode("");
}
