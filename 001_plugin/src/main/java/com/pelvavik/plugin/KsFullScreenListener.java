/*
 * Maps each full-screen video callback to one listenerHolder call on the owning adapter: a click
 * is a click, a page dismiss is a dismiss, a play end is video complete and a play error is a show
 * error.
 */
package com.pelvavik.plugin;

import com.kwad.sdk.api.KsFullScreenVideoAd;

/**
 * Passes the Kuaishou full-screen video events on to the wrapper's listeners; the video start is
 * the show.
 */
public class KsFullScreenListener implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final KsFullScreenAdapter owner;

    public KsFullScreenListener(KsFullScreenAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        owner.listenerHolder.onAdClicked();
    }

    @Override
    public void onPageDismiss() {
        owner.listenerHolder.onPageDismiss();
    }

    @Override
    public void onVideoPlayStart() {
        owner.listenerHolder.onAdShow();
    }

    @Override
    public void onVideoPlayEnd() {
        owner.listenerHolder.onVideoComplete();
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        // The SDK's extra code becomes the message text, so code 3 with extra 40 turns into
        // onShowError(3, "40").
        owner.listenerHolder.onShowError(code, String.valueOf(extra));
    }

    @Override
    public void onSkippedVideo() {
    }
}
