/*
 * Adapts a BiddableAd to the NativeExpressAd interface. init installs a NativeAdEventForwarder as
 * the listener. render and getAdView share the rendered flag, so whichever is called first
 * triggers showAd2 and the other does not repeat it. getAdView then returns the wrapped ad's view.
 * The interaction and render listeners are only stored in fields here.
 */
package com.pelvavik.plugin;

import android.view.View;

import com.pelvavik.sdk.ads.api.NativeExpressAd;

public class NativeExpressAdImpl extends TrackedAdProxy implements NativeExpressAd {
    public NativeExpressAd.AdInteractionListener interactionListener;

    public boolean rendered = false;

    public NativeExpressAd.RenderListener renderListener;

    public NativeExpressAdImpl(BiddableAd model) {
        super(model);
    }

    @Override // com.pelvavik.plugin.TrackedAdProxy, com.pelvavik.plugin.TrackedAdProxy
    public void init() {
        setListener(new NativeAdEventForwarder(this));
    }

    public void render() {
        if (!this.rendered) {
            this.rendered = true;
            showAd2(null, null);
        }
    }

    @Override // com.pelvavik.sdk.ads.api.NativeExpressAd
    public View getAdView() {
        if (!this.rendered) {
            this.rendered = true;
            showAd2(null, null);
        }
        return this.ad.getAdView();
    }

    public void setAdInteractionListener(NativeExpressAd.AdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setRenderListener(NativeExpressAd.RenderListener listener) {
        this.renderListener = listener;
    }
}
