package com.pelvavik.plugin;

import android.view.View;

/**
 * The host's feed ad: the network's native ad data (set by the network through FeedAdAdapter)
 * and the host's listeners, which FeedAdAdapter calls.
 */
public class FeedAdDelegate extends TrackedAdProxy {
    public NativeAdImpl adImpl;
    public DrawAdListener adInteractionListener;
    public DrawAdListener videoListener;
    public DrawAdListener statusChangeListener;

    public FeedAdDelegate(BiddableAd biddableAd) {
        super(biddableAd);
    }

    @Override
    public void init() {
        setListener(new FeedAdAdapter(this));
    }

    public void setAdInteractionListener(DrawAdListener listener) {
        this.adInteractionListener = listener;
        this.videoListener = listener;
        this.statusChangeListener = listener;
    }

    public View getAdView() {
        showAd2(null, null);
        return this.ad.getAdView();
    }
}
