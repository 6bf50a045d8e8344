/*
 * loadScene asks the given manager for an interstitial in the given scene. A fresh
 * KsInterstitialLoadListener bound to this loader receives the answer.
 */
package com.pelvavik.plugin;

import android.support.annotation.NonNull;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

/**
 * Kuaishou interstitial loader; KsInterstitialLoadListener wraps the result.
 */
public class KsInterstitialAdapter extends KsAdLoader {

    public KsInterstitialAdapter(@NonNull AdContext2 adContext, @NonNull AdLoadDispatcher callback) {
        super(adContext, callback);
    }

    @Override
    public void loadScene(KsLoadManager manager, KsScene scene) {
        manager.loadInterstitialAd(scene, new KsInterstitialLoadListener(this));
    }
}
