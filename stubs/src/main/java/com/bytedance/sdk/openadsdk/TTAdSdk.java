// Stand-in for the CSJ (Pangle) ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import standin.ads.AdNetwork;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static TTAdConfig config;

    private TTAdSdk() {
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        if (context == null || adConfig == null || TextUtils.isEmpty(adConfig.getAppId())) {
            AdNetwork.log("csj", "init fail");
            callback.fail(4000, "app id is empty");
            return;
        }
        config = adConfig;
        AdNetwork.log("csj", "init " + adConfig.getAppId() + " " + adConfig.getAppName());
        callback.success();
    }

    public static boolean isInitSuccess() {
        return config != null;
    }
}
