/*
 * The listener is read only when the task runs, so it sees whatever listener the adapter holds at
 * that moment.
 */
package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.api.FullScreenVideoAd;
import com.pelvavik.sdk.ads.interfaces.AdListener;
import com.pelvavik.sdk.ads.interfaces.FusionAdNative;

/**
 * Delivers a loaded full-screen video to the listener the adapter holds when it runs.
 */
public class FullScreenVideoLoadTask implements Runnable {
    public final AdLoadListenerAdapter owner;
    public final FullScreenVideoAd ad;

    public FullScreenVideoLoadTask(AdLoadListenerAdapter owner, FullScreenVideoAd ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void run() {
        AdListener listener = owner.listener;
        // Any other listener type, or null, gets no call and the ad is not delivered.
        if (listener instanceof FusionAdNative.FullScreenVideoAdLoadListener) {
            ((FusionAdNative.FullScreenVideoAdLoadListener) listener).onFullScreenVideoAdLoad(ad);
        }
    }
}
