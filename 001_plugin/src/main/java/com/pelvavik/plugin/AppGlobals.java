/*
 * Process-wide static holder for the application Context, a dimensions array and an enabled flag;
 * getContext returns whatever appContext was last set to.
 */
package com.pelvavik.plugin;

import android.content.Context;

public class AppGlobals {
    public static Context appContext;
    public static int[] dimensions;
    public static boolean enabled;

    public static Context getContext() {
        return appContext;
    }
}
