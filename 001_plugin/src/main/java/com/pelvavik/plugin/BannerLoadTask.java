/*
 * Runs when posted and reads owner.listener at that moment, not when the task was created. A
 * listener set or replaced before it runs therefore gets the banner.
 */
package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.api.BannerAd;
import com.pelvavik.sdk.ads.interfaces.AdListener;
import com.pelvavik.sdk.ads.interfaces.FusionAdNative;

/**
 * Delivers a loaded banner to the listener the adapter holds when it runs.
 */
public class BannerLoadTask implements Runnable {
    public final AdLoadListenerAdapter owner;
    public final BannerAd ad;

    public BannerLoadTask(AdLoadListenerAdapter owner, BannerAd ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void run() {
        AdListener listener = owner.listener;
        // Listeners of any other type receive nothing.
        if (listener instanceof FusionAdNative.BannerAdLoadListener) {
            ((FusionAdNative.BannerAdLoadListener) listener).onBannerAdLoad(ad);
        }
    }
}
