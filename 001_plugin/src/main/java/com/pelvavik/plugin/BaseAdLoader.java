package com.pelvavik.plugin;

import android.content.Context;

/**
 * Picks a loader by adConfig.type. loadCallback hears a failure when no loader can start or when
 * preparing the load throws.
 */
public abstract class BaseAdLoader extends BaseNativeAd {
    public BaseAdView2 loader;

    public BaseAdLoader(Context context, int subAdType, AdConfig adConfig) {
        super(context, subAdType, adConfig);
    }

    /**
     * The context falls back from the held activity to appContext, then to the application global.
     */
    public void loadAd(AdLoadCallback2 loadCallback) {
        Context context = null;
        if (activityHelper != null) {
            context = (Context) activityHelper.get();
        }

        if (context == null) {
            context = appContext;
        }

        if (context == null) {
            context = AppGlobals.appContext;
        }

        AdDataWrapper nativeAdData = null;

        try {
            if (nativeAd != null && nativeAd.getAdConfig() != null) {
                nativeAdData = new AdDataWrapper(adConfig, nativeAd);
            }

            if (context != null) {
                if (nativeAdData != null && adConfig != null) {
                    if (adConfig.type == 5) {
                        loader = new DirectAdLoader(context, nativeAdData, adConfig);
                        startLoad(loader, loadCallback);
                        return;
                    }

                    if (adConfig.type == 3) {
                        AdNetworkLoader adNetworkLoader = new AdNetworkLoader(context, nativeAd, adConfig);
                        adNetworkLoader.setCallback(new ConditionalCallback(this, adNetworkLoader, loadCallback));
                        return;
                    }

                    if (adConfig.type == 1) {
                        AdNetworkLoader adNetworkLoader = new AdNetworkLoader(context, nativeAd, adConfig);
                        adNetworkLoader.setCallback(new ConditionalCallback(this, adNetworkLoader, loadCallback));
                        return;
                    }
                }

            }
            // A missing context, missing data or an unlisted type falls through to the failure below.
        } catch (Throwable t) {
            // a failure while preparing the load is reported as well
        }

        // Reached when no loader started or the try block throws.
        loadCallback.onCallback(false);
    }

    public abstract void startLoad(BaseAdView2 view, AdLoadCallback2 loadCallback);

    @Override
    public void destroy() {
        super.destroy();

        // Only the type-5 path stores a loader. Clearing the reference makes a second destroy
        // release nothing.
        if (loader != null) {
            loader.release();
        }
        loader = null;
    }
}
