/*
 * Forwards TTNativeAd interaction events to the ad's listener holder. Ordinary clicks and creative
 * clicks both become onAdClicked, and show becomes onAdShow.
 */
package com.pelvavik.plugin;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

public class TTNativeAdListener implements TTNativeAd.AdInteractionListener {
    public final CsjNativeAd owner;

    public TTNativeAdListener(CsjNativeAd owner) {
        this.owner = owner;
    }

    public void onAdClicked(View view, TTNativeAd ad) {
        this.owner.listenerHolder.onAdClicked();
    }

    public void onAdCreativeClick(View view, TTNativeAd ad) {
        this.owner.listenerHolder.onAdClicked();
    }

    public void onAdShow(TTNativeAd ad) {
        this.owner.listenerHolder.onAdShow();
    }
}
