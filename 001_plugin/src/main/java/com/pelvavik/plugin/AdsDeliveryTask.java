package com.pelvavik.plugin;

import java.util.List;

/**
 * Hands the ads a network returned to the price pool, then lets the level go on.
 */
public class AdsDeliveryTask implements Runnable {
    public final AdLoadDispatcher owner;
    public final List ads;

    public AdsDeliveryTask(AdLoadDispatcher owner, List ads) {
        this.owner = owner;
        this.ads = ads;
    }

    @Override
    public void run() {
        AdContext2 context = owner.slot;
        context.callbackList.endTime = System.currentTimeMillis();
        LevelRequest levelRequest = owner.request;
        if (ads != null && !ads.isEmpty()) {
            levelRequest.priceReporter.reportAds(ads);
        }
        levelRequest.proceed(context.adCallback);
    }
}
