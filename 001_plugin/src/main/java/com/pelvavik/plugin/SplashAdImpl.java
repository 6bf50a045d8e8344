package com.pelvavik.plugin;

import android.view.ViewGroup;

import com.pelvavik.sdk.ads.api.SplashAd;

/**
 * The host's splash ad. showAd puts the network's splash view into the host's container.
 */
public class SplashAdImpl extends TrackedAdProxy implements SplashAd {
    public SplashAd.AdInteractionListener interactionListener;

    public SplashAdImpl(BiddableAd biddableAd) {
        super(biddableAd);
    }

    @Override
    public void init() {
        setListener(new SplashAdForwarder(this));
    }

    public void setAdInteractionListener(SplashAd.AdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void showAd(ViewGroup container) {
        showAd2(null, container);
        this.ad.release();
    }
}
