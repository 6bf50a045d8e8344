package com.pelvavik.plugin;

import android.content.Context;

// Screen density and the user agent the tracking pings send; refresh() reads them from the context.
public class DeviceInfo {
    public static Context context;
    public static float density;
    public static String appSignature;
    public static SdkStub delegate;

    public static void refresh() {
        if (context != null) {
            density = context.getResources().getDisplayMetrics().density;
            appSignature = System.getProperty("http.agent");
        }
    }

    // The network's code as the direct-download types count it (2G..5G are 2..5, Wi-Fi 100). AdHelper.getNetworkType
    // tells it, but the tracking classes need DeviceInfo before AdHelper compiles, and only the unread
    // AppGlobals.enabled depends on it: 0, which matches no configured type.
    public static int getAreaCode(Context context) {
        return 0;
    }
}
