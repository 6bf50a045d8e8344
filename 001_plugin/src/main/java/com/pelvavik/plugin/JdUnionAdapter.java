/*
 * Connects the JD union SDK to the provider interface. initialize reports a start event with the
 * app id, name and SDK version, and then starts the SDK. loadAd picks a loader by slot type,
 * SPLASH or FEED. Any other type, or an exception thrown while building a loader, goes to the
 * dispatcher as an error. getConfig returns null.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;

import org.json.JSONObject;

/**
 * JD union provider: splash and feed ads.
 */
public class JdUnionAdapter implements AdSdkProvider {

    @Override
    public synchronized void initialize(Context context, String appId, String appName) {
        EventReporter2.report("un_apt_init", new EventParamsBuilder("un_apt_init_start").put("union_app_id", appId).put("union_app_name", appName).put("union_type", "jd").put("union_version", AdSdkHelper.getJdSdkVersion()).params);
        JDUnionInitializer.init(context, appId, appName);
    }

    @Override
    public AdPlatformType getAdType() {
        return AdPlatformType.TYPE_JD;
    }

    /**
     * The SDK version string, like the other providers.
     */
    @Override
    public String getProviderName() {
        return AdSdkHelper.getJdSdkVersion();
    }

    @Override
    public void loadAd(@NonNull AdContext2 adContext, @NonNull AdLoadDispatcher dispatcher) {
        try {
            switch (adContext.adSlot) {
                case SPLASH:
                    // The new loader is not kept; nothing here refers to it afterward.
                    new AdLoadOwner(adContext, dispatcher);
                    break;
                case FEED:
                    new LoaderHost(adContext, dispatcher);
                    break;
                default:
                    // Any slot type other than splash or feed is reported as unsupported.
                    dispatcher.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_NO_SUPPORT.code, AdErrorCode.UNION_ADAPTER_ERROR_NO_SUPPORT.message);
                    break;
            }
        } catch (Exception e) {
            // An exception while building a loader becomes a load error.
            dispatcher.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message);
        }
    }

    @Override
    public JSONObject getConfig(String key) {
        // No JD-specific config, so callers get null for every key.
        return null;
    }
}
