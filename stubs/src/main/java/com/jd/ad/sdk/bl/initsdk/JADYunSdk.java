// Stand-in for the JD (JADYun) ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.jd.ad.sdk.bl.initsdk;

import android.content.Context;
import android.text.TextUtils;

import standin.ads.AdNetwork;

public final class JADYunSdk {
    private static String appId;

    private JADYunSdk() {
    }

    /** Starts the SDK; a missing context or app id throws. */
    public static void init(Context context, JADYunSdkConfig config) {
        if (context == null || TextUtils.isEmpty(config.appId)) {
            throw new IllegalArgumentException("app id is empty");
        }
        appId = config.appId;
        AdNetwork.log("jd", "init " + appId);
    }

    public static boolean isStarted() {
        return appId != null;
    }
}
