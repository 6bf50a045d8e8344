/*
 * loadScene asks the given manager for a reward video in the given scene. A fresh
 * KsRewardVideoLoadListener bound to this loader receives the answer.
 */
package com.pelvavik.plugin;

import android.support.annotation.NonNull;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

/**
 * Kuaishou reward video loader; KsRewardVideoLoadListener wraps the result.
 */
public class KsRewardVideoLoader extends KsAdLoader {

    public KsRewardVideoLoader(@NonNull AdContext2 adContext, @NonNull AdLoadDispatcher callback) {
        super(adContext, callback);
    }

    @Override
    public void loadScene(KsLoadManager manager, KsScene scene) {
        manager.loadRewardVideoAd(scene, new KsRewardVideoLoadListener(this));
    }
}
