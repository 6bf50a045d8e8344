/*
 * Forwards the three CSJ splash callbacks to the owning adapter's listenerHolder, one call each;
 * the ad object itself is not passed on.
 */
package com.pelvavik.plugin;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * Passes the CSJ splash show, click and close on to the wrapper's listeners.
 */
public class CsjSplashAdListener implements CSJSplashAd.SplashAdListener {
    public final SplashAdAdapter owner;

    public CsjSplashAdListener(SplashAdAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        owner.listenerHolder.onAdShow();
    }

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
        owner.listenerHolder.onAdClicked();
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
        // Every closeType value ends in the same onAdClosed, so how the splash closed is not
        // reported.
        owner.listenerHolder.onAdClosed();
    }
}
