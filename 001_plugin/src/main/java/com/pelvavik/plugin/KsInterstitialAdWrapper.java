/*
 * Wraps a loaded interstitial and is its own interaction listener, so show, click and close go
 * straight to listenerHolder with no separate listener class. getKsAd and getEcpm expose the ad
 * and its price, and release shows it.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.kwad.sdk.api.KsInterstitialAd;

/**
 * Kuaishou interstitial; release shows it on the activity given to showAd.
 */
public class KsInterstitialAdWrapper extends KsAdWrapper implements KsInterstitialAd.AdInteractionListener {
    public final KsInterstitialAd interstitialAd;

    public KsInterstitialAdWrapper(@NonNull Context context, @NonNull AdContext2 slotInfo, @NonNull KsInterstitialAd ad) {
        super(context, slotInfo);
        this.interstitialAd = ad;
        ad.setAdInteractionListener(this);
    }

    @Override
    public Object getKsAd() {
        return interstitialAd;
    }

    @Override
    public int getEcpm() {
        return interstitialAd.getECPM();
    }

    @Override
    public void release() {
        // activityRef must reference an Activity when release runs, or the cast throws.
        interstitialAd.showInterstitialAd((Activity) activityRef.get());
    }

    @Override
    public void onAdClicked() {
        listenerHolder.onAdClicked();
    }

    @Override
    public void onAdShow() {
        listenerHolder.onAdShow();
    }

    @Override
    public void onAdClosed() {
        listenerHolder.onAdClosed();
    }
}
