/*
 * Only the load step differs from the Kuaishou base. The scene that the base builds, with 1 to 5
 * ads, goes to loadDrawAd. Results arrive at a separate listener that reports through this
 * loader's callback.
 */
package com.pelvavik.plugin;

import android.support.annotation.NonNull;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

/**
 * Kuaishou draw (vertical video) loader; KsDrawLoadListener wraps the result.
 */
public class KsDrawAdLoader extends KsAdLoader {

    public KsDrawAdLoader(@NonNull AdContext2 adContext, @NonNull AdLoadDispatcher callback) {
        super(adContext, callback);
    }

    @Override
    public void loadScene(KsLoadManager manager, KsScene scene) {
        manager.loadDrawAd(scene, new KsDrawLoadListener(this));
    }
}
