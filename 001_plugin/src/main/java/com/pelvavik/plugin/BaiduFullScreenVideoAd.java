/*
 * Creating the wrapper starts the load. The SDK ad is built with a FullScreenVideoAdAdapter that
 * reports to the given callback, it is tagged with the union app id, and load is called at once.
 * getBaiduAd and getEcpmLevel expose the SDK object and its eCPM level.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;

/**
 * Baidu full-screen video: loads on construction; release plays it on the activity given to
 * showAd.
 */
public class BaiduFullScreenVideoAd extends BaiduAdWrapper {
    public final FullScreenVideoAd fullScreenVideoAd;

    public BaiduFullScreenVideoAd(@NonNull Context context, @NonNull AdContext2 slotInfo, @NonNull ResultCallback listener) {
        super(context, slotInfo);
        this.fullScreenVideoAd = new FullScreenVideoAd(context, slotInfo.unionSlotId, new FullScreenVideoAdAdapter(this, listener));
        this.fullScreenVideoAd.setAppSid(slotInfo.unionAppId);
        this.fullScreenVideoAd.load();
    }

    @Override
    public Object getBaiduAd() {
        return fullScreenVideoAd;
    }

    @Override
    public String getEcpmLevel() {
        return fullScreenVideoAd.getECPMLevel();
    }

    @Override
    public void release() {
        // The activity is read from activityRef and cast, so showAd must have stored an Activity
        // before release runs.
        fullScreenVideoAd.show((Activity) activityRef.get());
    }
}
