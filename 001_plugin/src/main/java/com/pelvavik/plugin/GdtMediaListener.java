package com.pelvavik.plugin;

import com.qq.e.ads.nativ.NativeADMediaListener;

// Tells the host when a GDT feed ad's video has played to the end.
public class GdtMediaListener implements NativeADMediaListener {
    public final NativeAdWrapper2 holder;

    public GdtMediaListener(NativeAdWrapper2 holder) {
        this.holder = holder;
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoCompleted() {
        holder.listenerHolder.onVideoComplete();
    }
}
