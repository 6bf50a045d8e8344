package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;

// An interstitial material drawn as the plain template.
public class ExpressSplashView extends TemplateAdView {

    public ExpressSplashView(@NonNull Context context, AdParams material) {
        super(context, material);
    }
}
