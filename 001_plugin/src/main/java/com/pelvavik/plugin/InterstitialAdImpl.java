/*
 * Interstitial ad wrapper around a biddable ad. init installs a click adapter, and the app's
 * interaction listener is kept in adListener. showAd displays the ad with no extra argument, then
 * releases the underlying ad.
 */
package com.pelvavik.plugin;

import android.app.Activity;

import com.pelvavik.sdk.ads.api.InterstitialAd;

public class InterstitialAdImpl extends TrackedAdProxy implements InterstitialAd {
    public AdInteractionListener adListener;
    
    public InterstitialAdImpl(BiddableAd biddableAd) {
        super(biddableAd);
    }
    
    @Override
    public void setAdInteractionListener(AdInteractionListener listener) {
        this.adListener = listener;
    }
    
    @Override
    public void showAd(Activity activity) {
        showAd2(activity, null);
        this.ad.release();
    }
    
    @Override
    public void init() {
        setListener(new InterstitialClickAdapter(this));
    }
}
