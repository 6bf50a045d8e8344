/*
 * Adapts GDT's UnifiedInterstitialAD to the wrapper base class and to GDT's listener callbacks.
 * The constructor creates and loads the ad only for an Activity context, and otherwise reports a
 * load error at once. Receipt and no-ad go to the ResultCallback. Exposure, click, close and
 * render failure go to listenerHolder. Bidding results become win or loss notices.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * GDT half-screen interstitial: loads on construction (it needs an Activity); release shows it on
 * the activity given to showAd.
 */
public class InterstitialAdWrapper extends BaseAdWrapper implements UnifiedInterstitialADListener {
    public final ResultCallback callback;
    public UnifiedInterstitialAD interstitialAd;
    /**
     * Makes onADReceive report success to the callback once, even if the SDK reports receipt
     * again.
     */
    public boolean loaded;

    public InterstitialAdWrapper(@NonNull Context context, @NonNull AdContext2 slotInfo, @NonNull ResultCallback callback) {
        super(context, slotInfo);
        this.callback = callback;
        if (context instanceof Activity) {
            this.interstitialAd = new UnifiedInterstitialAD((Activity) context, slotInfo.getUnionSlotId(), this);
            this.interstitialAd.loadAD();
        } else {
            // No ad object is made on this path, so interstitialAd stays null and isValid returns
            // false.
            callback.onError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message);
        }
    }

    @Override
    public void showAd(Activity activity, ViewGroup viewGroup) {
        // Stops an ad that is shown, missing or expired before the base class takes over.
        if (isValid()) {
            super.showAd(activity, viewGroup);
        }
    }

    @Override
    public void release() {
        // Casts whatever activityRef holds to Activity for GDT's show call.
        interstitialAd.show((Activity) activityRef.get());
    }

    @Override
    public int getEcpm() {
        // The price that GDT reports for the loaded ad.
        return interstitialAd.getECPM();
    }

    @Override
    public int getInteractionType() {
        return AdSdkHelper.checkApkInstalled(context, interstitialAd);
    }

    @Override
    public boolean isValid() {
        // An ad is usable only while it has not been shown, exists, and GDT still reports it as
        // valid.
        return !shown && interstitialAd != null && interstitialAd.isValid();
    }

    @Override
    public void onBiddingResult(Boolean success, Map map) {
        // The map goes unchanged to the win notice or the loss notice.
        if (success) {
            AdSdkHelper.sendWinNotice(interstitialAd, map);
        } else {
            AdSdkHelper.sendLossNotice(interstitialAd, map);
        }
    }

    @Override
    public void onADReceive() {
        if (!loaded) {
            loaded = true;
            callback.onSuccess(this);
        }
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onNoAD(AdError error) {
        callback.onError(error.getErrorCode(), error.getErrorMsg());
    }

    @Override
    public void onADOpened() {
    }

    @Override
    public void onADExposure() {
        listenerHolder.onAdShow();
    }

    @Override
    public void onADClicked() {
        listenerHolder.onAdClicked();
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADClosed() {
        listenerHolder.onAdClosed();
    }

    @Override
    public void onRenderSuccess() {
    }

    @Override
    public void onRenderFail() {
        // GDT gives no detail here, so a fixed render error code and message are reported with no
        // view.
        listenerHolder.onRenderFail(null, AdErrorCode.UNION_ADAPTER_ERROR_RENDER_ERROR.code, AdErrorCode.UNION_ADAPTER_ERROR_RENDER_ERROR.message);
    }
}
