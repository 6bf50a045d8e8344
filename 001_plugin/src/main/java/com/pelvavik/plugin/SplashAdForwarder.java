/*
 * Relays splash ad events from the ad view to a SplashAdImpl and to that owner's optional
 * interaction listener. The listener is read again on every event and skipped when null.
 */
package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.api.SplashAd;

public class SplashAdForwarder implements NativeAdListener {

    public final SplashAdImpl owner;

    public SplashAdForwarder(SplashAdImpl adImpl) {
        owner = adImpl;
    }

    @Override
    public void onAdShow() {
        SplashAdImpl bImpl = owner;
        // The owner records the show before the outside listener hears of it.
        bImpl.onShow();

        SplashAd.AdInteractionListener adInteractionListener = owner.interactionListener;
        if (adInteractionListener != null) {
            adInteractionListener.onAdShow();
        }
    }

    @Override
    public void onAdExposure() {
        SplashAd.AdInteractionListener adInteractionListener = owner.interactionListener;
        if (adInteractionListener != null) {
            adInteractionListener.onAdExposure();
        }
    }

    @Override
    public void onAdClicked() {
        SplashAdImpl bImpl = owner;
        // Clicks reach the listener only when the owner's handleClick returns true.
        if (bImpl.handleClick()){
            SplashAd.AdInteractionListener adInteractionListener = owner.interactionListener;
            if (adInteractionListener != null) {
                adInteractionListener.onAdClicked();
            }
        }
    }

    @Override
    public void onAdClose() {
        SplashAd.AdInteractionListener adInteractionListener = owner.interactionListener;
        if (adInteractionListener != null) {
            adInteractionListener.onAdClose();
        }
    }

    @Override
    public void onError(int code, String str) {

    }

}
