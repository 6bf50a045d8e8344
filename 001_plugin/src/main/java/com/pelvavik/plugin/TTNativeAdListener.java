package com.pelvavik.plugin;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

public class TTNativeAdListener implements TTNativeAd.AdInteractionListener {
    public final TTNativeAdWrapper owner;

    public TTNativeAdListener(TTNativeAdWrapper owner) {
        this.owner = owner;
    }

    /**
     * General clicks and creative clicks both report the same onAdClicked.
     */
    public void onAdClicked(View view, TTNativeAd ad) {
        this.owner.interactionListener.onAdClicked();
    }

    public void onAdCreativeClick(View view, TTNativeAd ad) {
        this.owner.interactionListener.onAdClicked();
    }

    public void onAdShow(TTNativeAd ad) {
        this.owner.interactionListener.onAdShown();
    }
}
