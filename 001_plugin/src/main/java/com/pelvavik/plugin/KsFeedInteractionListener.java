package com.pelvavik.plugin;

import com.kwad.sdk.api.KsFeedAd;

/**
 * Passes the Kuaishou feed ad's show, click and dislike (a close) on to the wrapper's listeners.
 */
public class KsFeedInteractionListener implements KsFeedAd.AdInteractionListener {
    public final KsFeedAdAdapter owner;

    public KsFeedInteractionListener(KsFeedAdAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        owner.listenerHolder.onAdClicked();
    }

    @Override
    public void onAdShow() {
        owner.listenerHolder.onAdShow();
    }

    @Override
    public void onDislikeClicked() {
        owner.listenerHolder.onAdClosed();
    }
}
