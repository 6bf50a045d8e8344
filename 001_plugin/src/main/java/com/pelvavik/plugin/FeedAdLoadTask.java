package com.pelvavik.plugin;

import java.util.List;
import com.pelvavik.sdk.ads.interfaces.AdListener;
import com.pelvavik.sdk.ads.interfaces.FusionAdNative;

/**
 * Delivers a loaded list of feed ads to the listener the adapter holds when it runs.
 */
public class FeedAdLoadTask implements Runnable {
    public final AdLoadListenerAdapter owner;
    public final List ad;

    public FeedAdLoadTask(AdLoadListenerAdapter owner, List ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void run() {
        AdListener listener = owner.listener;
        if (listener instanceof FusionAdNative.FeedAdLoadListener) {
            ((FusionAdNative.FeedAdLoadListener) listener).onFeedAdLoad(ad);
        }
    }
}
