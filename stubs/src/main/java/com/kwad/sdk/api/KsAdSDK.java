// Stand-in for the Kuaishou ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.kwad.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import standin.ads.AdNetwork;

public final class KsAdSDK {
    static String appId;
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    /** Starts the SDK for the config's app id; the config's callback hears the outcome. */
    public static boolean init(Context context, SdkConfig config) {
        boolean ok = context != null && !TextUtils.isEmpty(config.appId);
        AdNetwork.log("ks", "init " + config.appId + " " + config.appName + (ok ? "" : " fail"));
        appId = ok ? config.appId : appId;
        if (config.initCallback != null) {
            if (ok) {
                config.initCallback.onSuccess();
            } else {
                config.initCallback.onFail(40001, "app id is empty");
            }
        }
        return ok;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    public static String getSDKVersion() {
        return "stand-in";
    }
}
