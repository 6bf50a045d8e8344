/*
 * Wraps a Baidu express interstitial. The constructor creates the ad for the union slot, sets the
 * app id and starts loading with itself as listener, so a result can reach callback soon after
 * construction. A load success hands this wrapper to callback and no-ad passes the SDK's code and
 * message on. Exposure, click and close go to listenerHolder.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;

/**
 * Baidu interstitial: loads on construction; release shows it on the activity given to showAd.
 */
public class ExpressAdData extends BaiduAdWrapper implements ExpressInterstitialAd.ExpressInterstitialListener {
    public final ExpressInterstitialAd interstitialAd;
    public final ResultCallback callback;

    public ExpressAdData(@NonNull Context context, @NonNull AdContext2 slotInfo, @NonNull ResultCallback callback) {
        super(context, slotInfo);
        this.callback = callback;
        this.interstitialAd = new ExpressInterstitialAd(context, slotInfo.unionSlotId);
        this.interstitialAd.setAppSid(slotInfo.unionAppId);
        this.interstitialAd.setLoadListener(this);
        this.interstitialAd.load();
    }

    @Override
    public Object getBaiduAd() {
        return interstitialAd;
    }

    @Override
    public String getEcpmLevel() {
        return interstitialAd.getECPMLevel();
    }

    @Override
    public void release() {
        // activityRef is read only here, so it must already point at the activity to show on.
        interstitialAd.show((Activity) activityRef.get());
    }

    @Override
    public void onADLoaded() {
        callback.onSuccess(this);
    }

    @Override
    public void onNoAd(int code, String message) {
        callback.onError(code, message);
    }

    @Override
    public void onADExposed() {
        listenerHolder.onAdShow();
    }

    @Override
    public void onAdClick() {
        listenerHolder.onAdClicked();
    }

    @Override
    public void onAdClose() {
        listenerHolder.onAdClosed();
    }
}
