/*
 * Creating the wrapper builds a Baidu SplashAd with default parameters and a SplashAdListener tied
 * to this wrapper and the caller's callback. It then sets the union app id and starts loading. The
 * static setters for exposed and dismissed store a flag and return that same value, so a caller
 * can set a flag and test it in one expression.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;

/**
 * Baidu splash ad: loads on construction; release shows it in the container given to showAd.
 */
public class BaiduSplashAd extends BaiduAdWrapper {
    public final SplashAd splashAd;
    /**
     * Written only through setExposed.
     */
    public boolean exposed;
    /**
     * Written only through setDismissed.
     */
    public boolean dismissed;

    public BaiduSplashAd(@NonNull Context context, @NonNull AdContext2 slotInfo, @NonNull ResultCallback listener) {
        super(context, slotInfo);
        RequestParameters parameters = new RequestParameters.Builder().build();
        this.splashAd = new SplashAd(context, slotInfo.unionSlotId, parameters, new SplashAdListener(this, listener));
        this.splashAd.setAppSid(slotInfo.unionAppId);
        this.splashAd.load();
    }

    public static boolean setExposed(BaiduSplashAd ad, boolean exposed) {
        ad.exposed = exposed;
        return exposed;
    }

    public static boolean setDismissed(BaiduSplashAd ad, boolean dismissed) {
        ad.dismissed = dismissed;
        return dismissed;
    }

    @Override
    public Object getBaiduAd() {
        return splashAd;
    }

    @Override
    public String getEcpmLevel() {
        return splashAd.getECPMLevel();
    }

    @Override
    public void release() {
        ViewGroup group = (ViewGroup) contentRef.get();
        // The container is read from contentRef. If it was never set, or contentRef no longer
        // returns it, nothing is shown.
        if (group != null) {
            splashAd.show(group);
        }
    }
}
