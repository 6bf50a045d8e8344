package com.pelvavik.plugin;

/**
 * Whether the Kuaishou SDK has started in this process, and when it last reported ready.
 */
public class KsSdkState {
    public static boolean initialized = false;
    public static long readyTime;

    public static boolean setInitialized(boolean initialized) {
        KsSdkState.initialized = initialized;
        return initialized;
    }

    public static void refresh() {
        readyTime = System.currentTimeMillis();
    }
}
