/*
 * loadScene asks the given manager for a config feed ad in the given scene. A fresh
 * KsFeedLoadListener bound to this loader receives the answer.
 */
package com.pelvavik.plugin;

import android.support.annotation.NonNull;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

/**
 * Kuaishou template feed (native express) loader; KsFeedLoadListener wraps the result.
 */
public class KsFeedAdLoader extends KsAdLoader {

    public KsFeedAdLoader(@NonNull AdContext2 adContext, @NonNull AdLoadDispatcher callback) {
        super(adContext, callback);
    }

    @Override
    public void loadScene(KsLoadManager manager, KsScene scene) {
        manager.loadConfigFeedAd(scene, new KsFeedLoadListener(this));
    }
}
