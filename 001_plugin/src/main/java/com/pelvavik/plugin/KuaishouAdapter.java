/*
 * Plugs the Kuaishou SDK into the ad plugin. initialize reports an init-start event and then
 * starts the SDK. loadAd picks a Kuaishou loader class by the slot's format and constructs it with
 * the slot and dispatcher. The new loader object is not stored here; results and errors reach the
 * caller through the dispatcher passed in.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;

import org.json.JSONObject;

public class KuaishouAdapter implements AdSdkProvider {
    @Override
    public synchronized void initialize(Context context, String appId, String appName) {
        // The event carries the app id, the app name, the type tag ks and the SDK version.
        EventReporter2.report("un_apt_init", new EventParamsBuilder("un_apt_init_start")
            .put("union_app_id", appId)
            .put("union_app_name", appName)
            .put("union_type", "ks")
            .put("union_version", AdSdkHelper.getKuaishouSdkVersion())
            .params);
        KsSdkInitializer.init(context, appId, appName, null);
    }

    @Override
    public AdPlatformType getAdType() {
        return AdPlatformType.TYPE_KS;
    }

    @Override
    public String getProviderName() {
        // The provider name is the Kuaishou SDK version string.
        return AdSdkHelper.getKuaishouSdkVersion();
    }

    @Override
    public void loadAd(@NonNull AdContext2 slotInfo, @NonNull AdLoadDispatcher callback) {
        // Any exception thrown while choosing or constructing a loader is turned into a LOAD_ERROR
        // dispatch instead of reaching the caller.
        try {
            int imageMode = slotInfo.adType;
            // Dispatch on the slot's format.
            switch (slotInfo.adSlot) {
                case INTERSTITIAL:
                    // adType 6 selects the full-screen loader, the one of FULL_SCREEN_VIDEO; any other
                    // adType gets the interstitial loader.
                    if (imageMode == 6) {
                        new KsFullScreenAdLoader(slotInfo, callback);
                    } else {
                        new KsInterstitialAdapter(slotInfo, callback);
                    }
                    break;
                case INTERACTION:
                    new KsFeedAdLoader(slotInfo, callback);
                    break;
                case REWARD_VIDEO:
                    new KsRewardVideoLoader(slotInfo, callback);
                    break;
                case SPLASH:
                    new KsSplashLoader(slotInfo, callback);
                    break;
                case DRAW_VIDEO:
                    new KsDrawAdLoader(slotInfo, callback);
                    break;
                case FEED:
                    new KsBannerLoader(slotInfo, callback);
                    break;
                case FULL_SCREEN_VIDEO:
                    new KsFullScreenAdLoader(slotInfo, callback);
                    break;
                default:
                    // Slot formats without a case here get a NO_SUPPORT error.
                    callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_NO_SUPPORT.code, AdErrorCode.UNION_ADAPTER_ERROR_NO_SUPPORT.message);
                    break;
            }
        } catch (Exception e) {
            callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message);
        }
    }

    @Override
    public JSONObject getConfig(String slotId) {
        // Gives no configuration for any slot id.
        return null;
    }
}
