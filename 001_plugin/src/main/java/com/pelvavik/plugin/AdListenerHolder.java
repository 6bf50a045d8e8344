/*
 * Fans each event out to every listener field that is non-null; since setAdListener stores one
 * listener, a call in practice reaches just that one. The network wrappers' alternative entry
 * points are funnelled into a few core methods: notifyClicked into onAdClicked, notifyError,
 * onRewardFail and onShowError into onError, onPageDismiss into onAdClosed, notifyShow into
 * onRenderSuccess. Events a listener type has no callback for are skipped for that field.
 */
package com.pelvavik.plugin;

import android.view.View;

/**
 * The one listener BaseAdWrapper.setAdListener stored for the ad's format, and the network
 * wrappers' events passed on to it. Field names follow setAdListener: nativeListener is the
 * splash one, drawListener the feed one, splashListener the draw one, feedListener the
 * full-screen one.
 */
public class AdListenerHolder {
    public final AdContext2 adSlotInfo;
    public BannerAdListener bannerListener;
    public InterstitialListener interstitialListener;
    public ExpressAdListener expressListener;
    public RewardAdListener2 rewardVideoListener;
    public NativeAdListener nativeListener;
    public DrawAdListener drawListener;
    public DrawAdListener2 splashListener;
    public FeedAdListener feedListener;

    public AdListenerHolder(AdContext2 adSlotInfo) {
        this.adSlotInfo = adSlotInfo;
    }

    public void onAdShow() {
        if (bannerListener != null) bannerListener.onAdShow();
        if (interstitialListener != null) interstitialListener.onAdShow();
        if (expressListener != null) expressListener.onAdShow();
        if (rewardVideoListener != null) rewardVideoListener.onAdShow();
        if (nativeListener != null) nativeListener.onAdShow();
        if (drawListener != null) drawListener.onAdShow();
        if (splashListener != null) splashListener.onAdShow();
        if (feedListener != null) feedListener.onAdShow();
    }

    public void onAdClicked() {
        if (bannerListener != null) bannerListener.onAdClicked();
        if (interstitialListener != null) interstitialListener.onAdClicked();
        if (expressListener != null) expressListener.onAdClicked();
        if (rewardVideoListener != null) rewardVideoListener.onAdClicked();
        if (nativeListener != null) nativeListener.onAdClicked();
        if (drawListener != null) drawListener.onAdClicked();
        if (splashListener != null) splashListener.onAdClicked();
        if (feedListener != null) feedListener.onAdClicked();
    }

    /**
     * Only six listeners hear a close: the banner, interstitial, express, reward, nativeListener
     * and feedListener ones. drawListener and splashListener get no close call.
     */
    public void onAdClosed() {
        if (bannerListener != null) bannerListener.onAdClose();
        if (interstitialListener != null) interstitialListener.onAdClose();
        if (expressListener != null) expressListener.onAdClose();
        if (rewardVideoListener != null) rewardVideoListener.onAdClose();
        if (nativeListener != null) nativeListener.onAdClose();
        if (feedListener != null) feedListener.onAdClose();
    }

    /**
     * Only the reward listener hears a reward; extra is passed on unchanged.
     */
    public void onReward(String extra) {
        if (rewardVideoListener != null) rewardVideoListener.onReward(extra);
    }

    /**
     * Reaches the reward, drawListener, splashListener and feedListener fields. splashListener's
     * callback is named onVideoAdComplete.
     */
    public void onVideoComplete() {
        if (rewardVideoListener != null) rewardVideoListener.onVideoComplete();
        if (drawListener != null) drawListener.onVideoComplete();
        if (splashListener != null) splashListener.onVideoAdComplete();
        if (feedListener != null) feedListener.onVideoComplete();
    }

    public void onError(int code, String message) {
        if (bannerListener != null) bannerListener.onError(code, message);
        if (interstitialListener != null) interstitialListener.onError(code, message);
        if (expressListener != null) expressListener.onError(code, message);
        if (rewardVideoListener != null) rewardVideoListener.onError(code, message);
        if (nativeListener != null) nativeListener.onError(code, message);
        if (drawListener != null) drawListener.onError(code, message);
        if (splashListener != null) splashListener.onError(code, message);
        if (feedListener != null) feedListener.onError(code, message);
    }

    /**
     * A reward failure reaches listeners as a plain onError, so they cannot tell it apart from a
     * load error by the call alone.
     */
    public void onRewardFail(int code, String message) {
        onError(code, message);
    }

    /**
     * Show failures likewise arrive as plain onError calls.
     */
    public void onShowError(int code, String message) {
        onError(code, message);
    }

    /**
     * A dismissed page counts as a close, so it reaches the same six listeners as onAdClosed.
     */
    public void onPageDismiss() {
        onAdClosed();
    }

    /**
     * Only the express and splashListener fields have render callbacks; all others ignore render
     * results.
     */
    public void onRenderFail(View view, int code, String message) {
        if (expressListener != null) expressListener.onRenderFail(view, code, message);
        if (splashListener != null) splashListener.onRenderFail(view, code, message);
    }

    public void onRenderSuccess(View view, float width, float height) {
        if (expressListener != null) expressListener.onRenderSuccess(view, width, height);
        if (splashListener != null) splashListener.onRenderSuccess(view, width, height);
    }

    public void notifyClicked() {
        onAdClicked();
    }

    /**
     * nativeListener hears onAdExposure first and then onAdShow through the general fan-out, so it
     * gets both calls in that order.
     */
    public void notifyExposed() {
        if (nativeListener != null) nativeListener.onAdExposure();
        onAdShow();
    }

    public void notifyError(int code, String message) {
        onError(code, message);
    }

    /**
     * Reports a render success, not a show. The int size is widened to float, so 640 by 100
     * arrives as 640.0f and 100.0f.
     */
    public void notifyShow(View view, int width, int height) {
        onRenderSuccess(view, width, height);
    }
}
