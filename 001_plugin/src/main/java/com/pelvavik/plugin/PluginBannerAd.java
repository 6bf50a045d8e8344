/*
 * Banner ad on top of a TrackedAdProxy. init installs a BannerInteractionAdapter as the listener.
 * getAdView first runs showAd2 with null arguments and the wrapped ad's release, then returns that
 * ad's view, so fetching the view also runs the show path.
 */
package com.pelvavik.plugin;

import android.view.View;

import com.pelvavik.sdk.ads.api.BannerAd;

public class PluginBannerAd extends TrackedAdProxy implements BannerAd {
    public AdInteractionListener adInteractionListener;

    public PluginBannerAd(BiddableAd biddableAd) {
        super(biddableAd);
    }

    @Override
    public void init() {
        setListener(new BannerInteractionAdapter(this));
    }

    @Override
    public View getAdView() {
        showAd2(null, null);
        this.ad.release();
        return this.ad.getAdView();
    }

    public void setAdInteractionListener(AdInteractionListener adInteractionListener2) {
        this.adInteractionListener = adInteractionListener2;
    }
}
