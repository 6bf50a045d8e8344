/*
 * Each method forwards straight to the wrapped BiddableAd, so one ad's bidding reports, validity,
 * eCPM and teardown all come from the network ad.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.view.ViewGroup;

import com.pelvavik.sdk.ads.interfaces.AdListener;
import com.pelvavik.sdk.ads.interfaces.NativeADAppMiitInfo;

import java.util.Map;

/**
 * Base of the host-facing ads: holds the network ad and passes calls on to it.
 */
public abstract class AdProxy {
    public final BiddableAd ad;

    public AdProxy(BiddableAd ad) {
        this.ad = ad;
    }

    /**
     * Forwards to showAd; the activity and container go through unchanged.
     */
    public void showAd2(Activity activity, ViewGroup container) {
        ad.showAd(activity, container);
    }

    public void setListener(AdListener listener) {
        ad.setAdListener(listener);
    }

    public void reportBiddingFail(Map extraInfo) {
        ad.reportBiddingFail(extraInfo);
    }

    public void reportBiddingSuccess(Map extraInfo) {
        ad.reportBiddingSuccess(extraInfo);
    }

    public int getEcpm() {
        return ad.getEcpm();
    }

    public boolean isValid() {
        return ad.isValid();
    }

    /**
     * Returns the network's source name, not an ad's own title.
     */
    public String getTitle() {
        return ad.getSourceName();
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public NativeADAppMiitInfo getAppMiitInfo() {
        return null;
    }

    public void destroy() {
        ad.destroy();
    }
}
