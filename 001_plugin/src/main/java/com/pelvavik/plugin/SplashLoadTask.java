package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.api.SplashAd;
import com.pelvavik.sdk.ads.interfaces.AdListener;
import com.pelvavik.sdk.ads.interfaces.FusionAdNative;

/**
 * Delivers a loaded splash ad to the listener the adapter holds when it runs.
 */
public class SplashLoadTask implements Runnable {
    public final AdLoadListenerAdapter owner;
    public final SplashAd ad;

    public SplashLoadTask(AdLoadListenerAdapter owner, SplashAd ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void run() {
        AdListener listener = owner.listener;
        if (listener instanceof FusionAdNative.SplashAdLoadListener) {
            ((FusionAdNative.SplashAdLoadListener) listener).onSplashAdLoad(ad);
        }
    }
}
