package com.pelvavik.plugin;

import android.content.Context;

// Screen density and the user agent the tracking pings send; refresh() reads them from the context.
public class DeviceInfo {
    public static Context context;
    public static float density;
    public static String appSignature;
    public static SdkStub delegate;

    // The device's area as the ADX start-up compares it (2-5, 100). The sources give no way to
    // tell it, so it is 0, which matches no configured area.
    public static int getAreaCode(Context context) {
        return 0;
    }

    public static void refresh() {
        if (context != null) {
            density = context.getResources().getDisplayMetrics().density;
            appSignature = System.getProperty("http.agent");
        }
    }
}
