/*
 * Carries an InterstitialAd until run, then passes it to the adapter's listener.
 */
package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.api.InterstitialAd;
import com.pelvavik.sdk.ads.interfaces.AdListener;
import com.pelvavik.sdk.ads.interfaces.FusionAdNative;

public class InterstitialLoadNotifier implements Runnable {
   public final InterstitialAd interstitialAd;// 广告实例
    public final AdLoadListenerAdapter holder;// 适配器外壳

    public InterstitialLoadNotifier(AdLoadListenerAdapter adLoadListenerAdapter, InterstitialAd interstitialAd) {
        this.holder = adLoadListenerAdapter;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void run() {
        // The listener is read at run time, not at construction; if it is not an
        // InterstitialAdLoadListener, null included, nothing is called.
        AdListener adListener = this.holder.listener;
        if (adListener instanceof FusionAdNative.InterstitialAdLoadListener) {
            ((FusionAdNative.InterstitialAdLoadListener) adListener).onInterstitialAdLoad(this.interstitialAd);
        }
    }
}
