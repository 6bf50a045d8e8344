/*
 * Wraps a loaded full-screen video ad. The constructor attaches a KsFullScreenListener that
 * forwards playback events to listenerHolder, getEcpm reads the ad's price, and release starts the
 * video.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.kwad.sdk.api.KsFullScreenVideoAd;

/**
 * Kuaishou full-screen video; release plays it on the activity given to showAd.
 */
public class KsFullScreenAdapter extends KsAdWrapper {
    public final KsFullScreenVideoAd fullScreenAd;

    public KsFullScreenAdapter(@NonNull Context context, @NonNull AdContext2 slotInfo, @NonNull KsFullScreenVideoAd ad) {
        super(context, slotInfo);
        this.fullScreenAd = ad;
        ad.setFullScreenVideoAdInteractionListener(new KsFullScreenListener(this));
    }

    @Override
    public Object getKsAd() {
        return fullScreenAd;
    }

    @Override
    public int getEcpm() {
        return fullScreenAd.getECPM();
    }

    @Override
    public void release() {
        // activityRef must hold an Activity when release runs, because the cast throws
        // ClassCastException on any other object.
        fullScreenAd.showFullScreenVideoAd((Activity) activityRef.get());
    }
}
