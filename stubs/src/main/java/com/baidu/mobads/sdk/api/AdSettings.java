// Stand-in for the Baidu Mobads SDK: only the members the plug-in uses; answers from the request, no network.
package com.baidu.mobads.sdk.api;

public final class AdSettings {
    private AdSettings() {
    }

    public static String getSDKVersion() {
        return "stand-in";
    }
}
