/*
 * Sends each waterfall request for the plug-in's own ads to the loader class that serves its slot
 * format. Only the loader's constructor is called here, and the loader reports results through the
 * dispatcher it was given. Start-up and the version name are handed to AdSdkHelper, and this
 * provider offers no config for any key.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;

import org.json.JSONObject;

/**
 * The plug-in's own ads ("adx") as a provider of the waterfall: PluginLoader loads it for
 * TYPE_ADX. Each format goes to the own loader that serves it.
 */
public class AdxAdapter implements AdSdkProvider {

    @Override
    public synchronized void initialize(Context context, String appId, String appName) {
        AdSdkHelper.initSdk(context, appId, appName);
    }

    @Override
    public AdPlatformType getAdType() {
        return AdPlatformType.TYPE_ADX;
    }

    @Override
    public String getProviderName() {
        return AdSdkHelper.getSdkVersionCode();
    }

    @Override
    public void loadAd(@NonNull AdContext2 adContext, @NonNull AdLoadDispatcher loadDispatcher) {
        try {
            // Nothing keeps a reference to the new loader, so each loader must start its own
            // request and report through loadDispatcher. A format with no case here gets the
            // no-support error instead of a loader.
            switch (adContext.adSlot) {
                case FEED:
                    new AdxNativeAdLoader(adContext, loadDispatcher);
                    break;
                case DRAW_VIDEO:
                    new NativeAdLoader(adContext, loadDispatcher);
                    break;
                case INTERSTITIAL:
                    new AdLoadAdapter(adContext, loadDispatcher);
                    break;
                case REWARD_VIDEO:
                    new UnionAdapterLoader(adContext, loadDispatcher);
                    break;
                case SPLASH:
                    new UnionAdapter(adContext, loadDispatcher);
                    break;
                case INTERACTION:
                    new AdxExpressAdLoader(adContext, loadDispatcher);
                    break;
                default: {
                    AdErrorCode error = AdErrorCode.UNION_ADAPTER_ERROR_NO_SUPPORT;
                    loadDispatcher.dispatchError(error.code, error.message);
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception thrown while a loader is built becomes the load-error code, so the
            // waterfall hears a failure rather than the exception.
            AdErrorCode error = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR;
            loadDispatcher.dispatchError(error.code, error.message);
        }
    }

    @Override
    public JSONObject getConfig(String key) {
        // Always null, so callers get no config object from this provider.
        return null;
    }
}
