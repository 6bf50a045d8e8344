package com.pelvavik.plugin;

import android.view.ViewGroup;

/**
 * A native card's picture load: the frame it is fitted to and the card holding its image view.
 */
public class BitmapHolder {
    public final ViewGroup container;
    public final NativeAdHolder adHolder;

    public BitmapHolder(ViewGroup container, NativeAdHolder adHolder) {
        this.container = container;
        this.adHolder = adHolder;
    }
}
