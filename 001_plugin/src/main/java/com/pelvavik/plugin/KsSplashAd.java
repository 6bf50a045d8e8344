/*
 * Wraps a loaded splash ad and is its own interaction listener. No listener is set at
 * construction: release passes this to getView, which is where the SDK receives it, and adds the
 * returned view to the container held by contentRef. The ad and its price are exposed through
 * getKsAd and getEcpm.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * Kuaishou splash ad; release puts its view into the container given to showAd.
 */
public class KsSplashAd extends KsAdWrapper implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    public final KsSplashScreenAd splashAd;

    public KsSplashAd(@NonNull Context context, @NonNull AdContext2 slotInfo, @NonNull KsSplashScreenAd ad) {
        super(context, slotInfo);
        this.splashAd = ad;
    }

    @Override
    public Object getKsAd() {
        return splashAd;
    }

    @Override
    public int getEcpm() {
        return splashAd.getECPM();
    }

    @Override
    public void release() {
        ViewGroup group = (ViewGroup) contentRef.get();
        // When contentRef is cleared, release does nothing and no view is built.
        if (group != null) {
            View view = splashAd.getView(context, this);
            group.addView(view, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    @Override
    public void onAdClicked() {
        listenerHolder.onAdClicked();
    }

    @Override
    public void onAdShowError(int code, String extra) {
        listenerHolder.onShowError(code, extra);
    }

    @Override
    public void onAdShowEnd() {
        listenerHolder.onAdClosed();
    }

    @Override
    public void onAdShowStart() {
        listenerHolder.onAdShow();
    }

    /**
     * Both the natural end and a skip report a close, so the host sees onAdClosed either way.
     */
    @Override
    public void onSkippedAd() {
        listenerHolder.onAdClosed();
    }
}
