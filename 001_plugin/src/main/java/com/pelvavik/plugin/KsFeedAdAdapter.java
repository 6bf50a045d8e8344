/*
 * Wraps a loaded SDK feed ad as a KsAdWrapper. The constructor sends the ad's show, click and
 * dislike events through KsFeedInteractionListener to listenerHolder. getAdView builds the SDK
 * view from the wrapper's context and keeps it.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.kwad.sdk.api.KsFeedAd;

/**
 * Kuaishou template feed ad (native express): the SDK renders its view, made once on request.
 */
public class KsFeedAdAdapter extends KsAdWrapper {
    public final KsFeedAd feedAd;
    public View feedView;

    public KsFeedAdAdapter(@NonNull Context context, @NonNull AdContext2 slotInfo, @NonNull KsFeedAd ad) {
        super(context, slotInfo);
        this.feedAd = ad;
        ad.setAdInteractionListener(new KsFeedInteractionListener(this));
    }

    @Override
    public Object getKsAd() {
        return feedAd;
    }

    @Override
    public int getEcpm() {
        return feedAd.getECPM();
    }

    @Override
    public View getAdView() {
        if (feedView == null) {
            // The view is built on the first call only and later calls return the same View, so it
            // cannot sit in two parents at once.
            feedView = feedAd.getFeedView(context);
        }
        return feedView;
    }

    @Override
    public boolean isValid() {
        return feedAd != null && super.isValid();
    }
}
