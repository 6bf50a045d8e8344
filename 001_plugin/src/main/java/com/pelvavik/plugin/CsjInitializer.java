package com.pelvavik.plugin;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.lang.reflect.Proxy;

/**
 * Starts the CSJ SDK (also used for GroMore) once per process. The outcome comes back through
 * InitCallbackHandler, which sets initialized and calls onInitSuccess.
 */
public class CsjInitializer {

    public static boolean initialized = false;

    /**
     * When the SDK reported ready; 0 until then.
     */
    public static long initTime;

    public static boolean setInitialized(boolean initialized) {
        CsjInitializer.initialized = initialized;
        return initialized;
    }

    public static void onInitSuccess() {
        initTime = System.currentTimeMillis();
    }

    public static synchronized void init(Context context, String appId, String appName) {
        if (context == null || initialized) {
            return;
        }
        try {
            TTAdConfig config = new TTAdConfig.Builder().appId(appId).appName(appName).build();
            // The callback is a proxy so that InitCallbackHandler matches it by method name.
            TTAdSdk.InitCallback callback = (TTAdSdk.InitCallback) Proxy.newProxyInstance(TTAdSdk.InitCallback.class.getClassLoader(), new Class[]{TTAdSdk.InitCallback.class}, new InitCallbackHandler(appId, appName));
            TTAdSdk.init(context.getApplicationContext(), config, callback);
        } catch (Throwable throwable) {
            EventReporter2.report("un_apt_init", new EventParamsBuilder("un_apt_init_fail").put("union_app_id", appId).put("union_app_name", appName).put("union_type", "csj").put("union_version", AdSdkHelper.getToutiaoSdkVersion()).put("error_code", "0").put("error_msg", throwable.getMessage()).params);
        }
    }
}
