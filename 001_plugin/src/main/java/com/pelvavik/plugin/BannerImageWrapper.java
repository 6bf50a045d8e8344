package com.pelvavik.plugin;

import android.view.View;

// The image view of a banner with the size it is laid out at once resized.
public class BannerImageWrapper {
    public final BannerImageState state = new BannerImageState();
    public View view;
    public int width;
    public int height;
}
