package com.pelvavik.plugin;

import android.content.Context;

// Screen density and the user agent the tracking pings send; refresh() reads them from the context.
public class DeviceInfo {
    public static Context context;
    public static float density;
    public static String appSignature;

    public static void refresh() {
        if (context != null) {
            density = context.getResources().getDisplayMetrics().density;
            appSignature = System.getProperty("http.agent");
        }
    }
}
