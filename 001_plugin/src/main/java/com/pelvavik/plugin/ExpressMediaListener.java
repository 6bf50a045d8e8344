package com.pelvavik.plugin;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;

/**
 * Video events of a GDT native express view; only the completion reaches the host.
 */
public class ExpressMediaListener implements NativeExpressMediaListener {
    public final NativeExpressAdWrapper owner;

    public ExpressMediaListener(NativeExpressAdWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoStart(NativeExpressADView view) {
    }

    @Override
    public void onVideoPause(NativeExpressADView view) {
    }

    @Override
    public void onVideoComplete(NativeExpressADView view) {
        owner.listenerHolder.onVideoComplete();
    }
}
