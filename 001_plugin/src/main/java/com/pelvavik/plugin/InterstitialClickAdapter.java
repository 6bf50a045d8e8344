/*
 * Forwards events in a fixed order. onAdShow tells the owner first and then the listener.
 * onAdClicked reaches the listener only when the owner's handleClick returns true. onError is
 * dropped.
 */
package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.api.InterstitialAd;

/**
 * Forwards interstitial events to the interstitial's interaction listener, read on each call.
 */
public class InterstitialClickAdapter implements InterstitialListener {
    public final InterstitialAdImpl owner;

    public InterstitialClickAdapter(InterstitialAdImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onAdShow() {
        owner.onShow();
        InterstitialAd.AdInteractionListener listener = owner.adListener;
        // When no listener is set, the event is simply not forwarded.
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void onAdClicked() {
        // handleClick decides whether this click is forwarded; a false result swallows it.
        if (owner.handleClick()) {
            InterstitialAd.AdInteractionListener listener = owner.adListener;
            if (listener != null) {
                listener.onAdClicked();
            }
        }
    }

    @Override
    public void onAdClose() {
        InterstitialAd.AdInteractionListener listener = owner.adListener;
        if (listener != null) {
            listener.onAdClose();
        }
    }
}
