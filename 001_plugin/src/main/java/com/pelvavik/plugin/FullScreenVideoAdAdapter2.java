/*
 * Exposes a tracked ad as a FullScreenVideoAd. Its events are routed through the
 * FullScreenAdListenerAdapter that init installs.
 */
package com.pelvavik.plugin;

import android.app.Activity;

import com.pelvavik.sdk.ads.api.FullScreenVideoAd;

public class FullScreenVideoAdAdapter2 extends TrackedAdProxy implements FullScreenVideoAd {
    public FullScreenVideoAd.AdInteractionListener adInteractionListener;

    public FullScreenVideoAdAdapter2(BiddableAd adBase) {
        super(adBase);
    }

    @Override
    public void init() {
        setListener(new FullScreenAdListenerAdapter(this));
    }

    public void setAdInteractionListener(FullScreenVideoAd.AdInteractionListener listener) {
        this.adInteractionListener = listener;
    }

    public void showAd(Activity activity) {
        showAd2(activity, null);
        // The wrapped ad is released immediately after showAd2 returns.
        this.ad.release();
    }
}
