package com.pelvavik.plugin;

import java.util.List;
import com.pelvavik.sdk.ads.interfaces.AdListener;
import com.pelvavik.sdk.ads.interfaces.FusionAdNative;

/**
 * Delivers a loaded list of native express ads to the listener the adapter holds when it runs.
 */
public class NativeExpressLoadTask implements Runnable {
    public final AdLoadListenerAdapter owner;
    public final List ad;

    public NativeExpressLoadTask(AdLoadListenerAdapter owner, List ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void run() {
        AdListener listener = owner.listener;
        if (listener instanceof FusionAdNative.NativeExpressAdLoadListener) {
            ((FusionAdNative.NativeExpressAdLoadListener) listener).onNativeExpressAdLoad(ad);
        }
    }
}
