/*
 * Passes a banner's SDK events on to the owner's interaction listener. The listener is read again
 * on each call, so one set after this adapter was made still receives events. Errors are not
 * forwarded.
 */
package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.api.BannerAd;

/**
 * Forwards banner events to the banner's interaction listener, read on each call.
 */
public class BannerInteractionAdapter implements BannerAdListener {
    public final PluginBannerAd owner;

    public BannerInteractionAdapter(PluginBannerAd owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onAdShow() {
        // The owner is told about the show even when no listener is set.
        owner.onShow();
        BannerAd.AdInteractionListener listener = owner.adInteractionListener;
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void onAdClicked() {
        // A click reaches the listener only when handleClick returns true.
        if (owner.handleClick()) {
            BannerAd.AdInteractionListener listener = owner.adInteractionListener;
            if (listener != null) {
                listener.onAdClicked();
            }
        }
    }

    @Override
    public void onAdClose() {
        BannerAd.AdInteractionListener listener = owner.adInteractionListener;
        if (listener != null) {
            listener.onAdClose();
        }
    }
}
