/*
 * Forwards a CSJ draw ad's native-ad callbacks to the listener holder of its TTDrawAdHolder.
 */
package com.pelvavik.plugin;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

/**
 * Passes the CSJ draw ad's show and clicks on to the wrapper's listeners.
 */
public class TTDrawInteractionListener implements TTNativeAd.AdInteractionListener {
    public final TTDrawAdHolder owner;

    public TTDrawInteractionListener(TTDrawAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        owner.listenerHolder.onAdClicked();
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        // A creative click is reported as an ordinary click, so listeners see only one kind of
        // click.
        owner.listenerHolder.onAdClicked();
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        owner.listenerHolder.onAdShow();
    }
}
