/*
 * loadScene asks the given manager for a splash ad in the given scene. A fresh
 * KsSplashLoadListener bound to this loader receives the answer.
 */
package com.pelvavik.plugin;

import android.support.annotation.NonNull;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

/**
 * Kuaishou splash loader; KsSplashLoadListener wraps the result.
 */
public class KsSplashLoader extends KsAdLoader {

    public KsSplashLoader(@NonNull AdContext2 adContext, @NonNull AdLoadDispatcher callback) {
        super(adContext, callback);
    }

    @Override
    public void loadScene(KsLoadManager manager, KsScene scene) {
        manager.loadSplashScreenAd(scene, new KsSplashLoadListener(this));
    }
}
