package com.pelvavik.plugin;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

// An overlay showing one image (BitmapImageLoader fills it); told once the image is on screen.
public abstract class BaseOverlay extends FrameLayout {
    public ImageView imageView;

    public BaseOverlay(Context context) {
        super(context);
    }

    public abstract void onImageShown();
}
