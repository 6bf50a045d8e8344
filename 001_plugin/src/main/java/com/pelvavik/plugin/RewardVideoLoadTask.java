/*
 * When run, it reads the adapter's current listener and hands it the loaded ad only if that
 * listener is a reward video load listener. A null listener or any other listener type receives
 * nothing.
 */
package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.api.RewardVideoAd;
import com.pelvavik.sdk.ads.interfaces.AdListener;
import com.pelvavik.sdk.ads.interfaces.FusionAdNative;

/**
 * Delivers a loaded reward video to the listener the adapter holds when it runs.
 */
public class RewardVideoLoadTask implements Runnable {
    public final AdLoadListenerAdapter owner;
    public final RewardVideoAd ad;

    public RewardVideoLoadTask(AdLoadListenerAdapter owner, RewardVideoAd ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void run() {
        // The listener is read when the task runs, not when it is built, so a listener swapped in
        // meanwhile is the one called.
        AdListener listener = owner.listener;
        if (listener instanceof FusionAdNative.RewardVideoAdLoadListener) {
            ((FusionAdNative.RewardVideoAdLoadListener) listener).onRewardVideoAdLoad(ad);
        }
    }
}
