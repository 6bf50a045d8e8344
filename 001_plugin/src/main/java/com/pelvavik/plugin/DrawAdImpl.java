/*
 * Wraps a BiddableAd as a DrawAd through TrackedAdProxy. The proxy's show path runs at most once,
 * with no activity or container, on the first call to either render or getAdView. init installs a
 * DrawAdForwarder as the proxy's listener. The three setters only store their listener in a field.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.pelvavik.sdk.ads.api.DrawAd;

public class DrawAdImpl extends TrackedAdProxy implements DrawAd {
    /**
     * Guards the one-time show. Once set it is never cleared, so later render or getAdView calls
     * do not show again.
     */
    public boolean rendered = false;
    public AdInteractionListener interactionListener;
    public RenderListener renderListener;
    public VideoListener videoListener;

    public DrawAdImpl(BiddableAd ad) {
        super(ad);
    }

    @Override
    public View getAdView() {
        if (!rendered) {
            rendered = true;
            showAd2((Activity)null, (ViewGroup)null);
        }
        // On a first call the ad is shown before the wrapped ad's view is returned.
        return this.ad.getAdView();
    }

    @Override
    public void init() {
        setListener(new DrawAdForwarder(this));
    }

    public void render() {
        if (!rendered) {
            rendered = true;
            showAd2((Activity)null, (ViewGroup)null);
        }
    }

    @Override
    public void resume() {
        this.ad.resume();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        interactionListener = listener;
    }

    public void setRenderListener(RenderListener listener) {
        renderListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }
}
