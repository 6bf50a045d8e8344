// Stand-in for the host SDK's API (com.pelvavik.sdk, served by no registry): only what the plug-in calls or implements.
package com.pelvavik.sdk.ads;

/** The plug-in looks this up by reflection to read the host SDK's version. */
public class AdSdk {
    private static final AdManager MANAGER = new AdManager();

    public static AdManager getAdManager() {
        return MANAGER;
    }

    public static class AdManager {
        public int getSdkVersion() {
            return 1;
        }
    }
}
