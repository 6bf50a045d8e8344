/*
 * Provider for the csj ad SDK. initialize reports an init-start event and then delegates to
 * CsjInitializer. loadAd picks an adapter class by ad slot and, for some slots, by the numeric
 * adType, then constructs it with the context and dispatcher. The new adapter instance is not
 * stored here, so any further work it does starts from its constructor. Unsupported slots and
 * exceptions thrown during construction are reported as errors directly, and getConfig always
 * returns null.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;

import org.json.JSONObject;

/**
 * 字节跳动联盟广告加载适配器
 */
public class CsjUnionAdapter implements AdSdkProvider {

    @Override
    public synchronized void initialize(Context context, String appId, String appName) {
        EventReporter2.report("un_apt_init", new EventParamsBuilder("un_apt_init_start").put("union_app_id", appId).put("union_app_name", appName).put("union_type", "csj").put("union_version", AdSdkHelper.getToutiaoSdkVersion()).params);
        CsjInitializer.init(context, appId, appName);
    }

    @Override
    public AdPlatformType getAdType() {
        return AdPlatformType.TYPE_CSJ;
    }

    @Override
    public String getProviderName() {
        // Returns the SDK version string as the provider name.
        return AdSdkHelper.getToutiaoSdkVersion();
    }

    @Override
    public void loadAd(@NonNull AdContext2 adContext, @NonNull AdLoadDispatcher loadDispatcher) {
        try {
            int adType = adContext.adType;
            // Routes on the slot's format.
            switch (adContext.adSlot) {
                case BANNER:
                case INTERACTION:
                    new TtExpressDrawAdapter(adContext, loadDispatcher);
                    break;
                case INTERSTITIAL:
                    // adType 6 loads an interstitial as a full-screen video; any other value, for
                    // example 3, uses TtExpressDrawAdapter.
                    if (adType == 6) {
                        new FullScreenVideoAdapter(adContext, loadDispatcher);
                    } else {
                        new TtExpressDrawAdapter(adContext, loadDispatcher);
                    }
                    break;
                case REWARD_VIDEO:
                    new CsjRewardVideoAdapter(adContext, loadDispatcher);
                    break;
                case SPLASH:
                    new TouTiaoSplashAdapter(adContext, loadDispatcher);
                    break;
                case DRAW_VIDEO:
                    // Only adType 1 uses the express adapter for draw video; every other value
                    // uses CsjDrawFeedAdapter.
                    if (adType == 1) {
                        new TtExpressDrawAdapter(adContext, loadDispatcher);
                    } else {
                        new CsjDrawFeedAdapter(adContext, loadDispatcher);
                    }
                    break;
                case FULL_SCREEN_VIDEO:
                    new FullScreenVideoAdapter(adContext, loadDispatcher);
                    break;
                case FEED:
                    new FeedAdLoader(adContext, loadDispatcher);
                    break;
                default:
                    // Any slot without a case here is reported as NO_SUPPORT.
                    loadDispatcher.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_NO_SUPPORT.code, AdErrorCode.UNION_ADAPTER_ERROR_NO_SUPPORT.msg);
                    break;

            }
        } catch (Exception e) {
            // Only Exception is caught, so an Error thrown by an adapter constructor propagates to
            // the caller.
            loadDispatcher.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.msg);
        }
    }

    @Override
    public JSONObject getConfig(String key) {
        return null;
    }
}
