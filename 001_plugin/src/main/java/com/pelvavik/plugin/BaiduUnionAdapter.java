/*
 * Ad SDK provider registered as the Baidu platform. initialize reports an init-start event with
 * the app id, app name and SDK version, then hands off to BaiduSdkInitializer. loadAd builds one
 * format-specific adapter per request, and that adapter reports back through the dispatcher.
 * getConfig always returns null, and the provider name is the SDK version string.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.Map;

import org.json.JSONObject;

public class BaiduUnionAdapter implements AdSdkProvider {

    public AdPlatformType getAdType() {
        return AdPlatformType.TYPE_BAIDU;
    }

    /**
     * Synchronized, so concurrent initialize calls run one at a time. The event is sent before the
     * SDK init runs, so it is reported even if init then fails.
     */
    public synchronized void initialize(Context context, String appId, String appName) {

        Map<String, String> params = new EventParamsBuilder("un_apt_init_start")
                .put("union_app_id", appId)
                .put("union_app_name", appName)
                .put("union_type", "baidu")
                .put("union_version", AdSdkHelper.getBaiduSdkVersion()).params;

        EventReporter2.report("un_apt_init", params);

        BaiduSdkInitializer.init2(context, appId, appName);
    }

    public JSONObject getConfig(String s) {
        return null;
    }

    public String getProviderName() {
        return AdSdkHelper.getBaiduSdkVersion();
    }

    public void loadAd(@NonNull AdContext2 ctx, @NonNull AdLoadDispatcher dispatcher) {

        try {
            // Chooses an adapter by the slot's format. Creating the adapter starts the load, and
            // its results go to the dispatcher. Banners are reported as unsupported.
            switch (ctx.adSlot) {
                case INTERSTITIAL:
                    new ExpressAdAdapter(ctx, dispatcher);
                    break;
                case INTERACTION:
                    new BaiduExpressAdLoader(ctx, dispatcher);
                    break;
                case REWARD_VIDEO:
                    new BaiduRewardVideoAdapter(ctx, dispatcher);
                    break;
                case SPLASH:
                    new CsjSplashAdapter(ctx, dispatcher);
                    break;
                case FEED:
                    new UnionFeedAdapter(ctx, dispatcher);
                    break;
                case DRAW_VIDEO:
                    new BaiduPortraitVideoAdLoader(ctx, dispatcher);
                    break;
                case FULL_SCREEN_VIDEO:
                    new BaiduFullScreenVideoAdapter(ctx, dispatcher);
                    break;
                // Any slot type not matched above gets the no-support error instead of an adapter.
                default: {
                    AdErrorCode error = AdErrorCode.UNION_ADAPTER_ERROR_NO_SUPPORT;
                    dispatcher.dispatchError(error.code, error.message);
                    break;
                }
            }
        } catch (Exception e) {
            // An exception thrown while building an adapter becomes a load-error dispatch and is
            // not thrown to the caller.
            AdErrorCode error = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR;
            dispatcher.dispatchError(error.code, error.message);

        }
    }
}
