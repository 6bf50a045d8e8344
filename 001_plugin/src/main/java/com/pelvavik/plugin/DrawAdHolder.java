/*
 * Wraps a loaded Kuaishou draw ad for the host. The constructor routes the SDK's interaction
 * events to a DrawAdInteractionListener, the price comes from the ad's ECPM, and validity also
 * needs the base wrapper's own check.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.kwad.sdk.api.KsDrawAd;

/**
 * Kuaishou draw ad: the SDK renders its view, made once on request.
 */
public class DrawAdHolder extends KsAdWrapper {
    public final KsDrawAd drawAd;
    public View drawView;

    public DrawAdHolder(@NonNull Context context, @NonNull AdContext2 slotInfo, @NonNull KsDrawAd ad) {
        super(context, slotInfo);
        this.drawAd = ad;
        ad.setAdInteractionListener(new DrawAdInteractionListener(this));
    }

    @Override
    public Object getKsAd() {
        return drawAd;
    }

    @Override
    public int getEcpm() {
        return drawAd.getECPM();
    }

    @Override
    public View getAdView() {
        // The first call asks the SDK for the view and later calls return that same instance.
        if (drawView == null) {
            drawView = drawAd.getDrawView(context);
        }
        return drawView;
    }

    @Override
    public boolean isValid() {
        return drawAd != null && super.isValid();
    }
}
