package com.pelvavik.plugin;

import android.view.View;
import android.widget.ImageView;

// A view whose plain background gives way to a blurred copy of the ad's image (BlurImageCallback).
public class AdContext {
    public View backgroundView;
    public ImageView blurImageView;
}
