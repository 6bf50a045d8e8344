/*
 * Delivers a loaded draw-ad list to the adapter's listener when run. Only a listener that
 * implements FusionAdNative.DrawAdLoadListener receives the list; any other listener, or null,
 * gets nothing.
 */
package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.interfaces.AdListener;
import com.pelvavik.sdk.ads.interfaces.FusionAdNative;

import java.util.List;

public class DrawAdLoadTask implements Runnable {

    public DrawAdLoadTask(AdLoadListenerAdapter adImpl, List adList) {
        this.owner = adImpl;
        this.ads = adList;
    }

    @Override
    public void run() {
        AdListener listener = owner.listener;
        if (listener instanceof FusionAdNative.DrawAdLoadListener) {
            ((FusionAdNative.DrawAdLoadListener) listener).onDrawAdLoad(ads);
        }
    }

    public final AdLoadListenerAdapter owner;
    public final List ads;

}
