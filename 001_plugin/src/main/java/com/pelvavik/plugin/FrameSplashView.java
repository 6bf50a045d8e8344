package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;

// An interstitial material drawn as the plain template.
public class FrameSplashView extends TemplateAdView {

    public FrameSplashView(@NonNull Context context, AdParams material) {
        super(context, material);
    }
}
