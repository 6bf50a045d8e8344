/*
 * Wraps one native ad placement. The constructor stamps the ad type on the config and picks a
 * context, load starts a request whose result arrives through onNativeAdLoad, and onInteraction
 * binds the loaded ad to a view. The isDestroyed flag is shared between destroy and the callbacks,
 * so an ad that arrives after destroy is released at once instead of kept.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public abstract class BaseNativeAd implements NativeAdListener3, DismissHandler {
    public NativeAdData nativeAd;
    public Disposable activityHelper;
    public boolean isDestroyed = false;
    public DimensionInfo adConfig;
    public PageOptions adLoader;
    public Context appContext;

    /**
     * The caller's config gets adType written onto it before it is wrapped, so the passed object
     * is changed.
     */
    public BaseNativeAd(Context context, int adType, AdConfig config) {
        config.setType(adType);
        adConfig = new DimensionInfo(config);
        if (context != null) {
            bindContext(context);
            appContext = context.getApplicationContext();
        } else {
            // With a null context the application context comes from AppGlobals, and no activity
            // helper is bound.
            appContext = AppGlobals.getContext();
        }
    }

    // Asks the back end for the placement's ads; they come back through onNativeAdLoad.
    public void load() {
        adLoader = new PageOptions(appContext, adConfig.slotConfig, this);
    }

    public void bindContext(Context context) {
        if (context instanceof Activity) {
            activityHelper = new Disposable((Activity) context);
        }
    }

    public void destroy() {
        isDestroyed = true;
        if (activityHelper != null) {
            activityHelper.dispose();
        }
        activityHelper = null;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = null;
    }

    public void cancelLoad() {
        try {
            if (adLoader != null) {
                adLoader.dispatcher.cancel(adLoader);
            }
        } catch (Throwable ignored) {

        }
    }

    @Override
    public void onNativeAdLoad(List ads) {
        // Only the first ad in the list is used, and an empty list throws here.
        NativeAdData ad = (NativeAdData) ads.get(0);
        if (isDestroyed) {
            ad.destroy();
            return;
        }
        nativeAd = ad;
    }

    @Override
    public void onInteraction(BaseAdView2 viewGroup, List clicks) {
        // Does nothing unless a view is given and a live, loaded ad is held.
        if (viewGroup != null && (nativeAd != null && !isDestroyed)) {
            nativeAd.bindViews(viewGroup, clicks);
            nativeAd.setListener(new ExposureListener(this, viewGroup));
            nativeAd.setListener(new ExposureListener(this, viewGroup));
        }
    }
}
