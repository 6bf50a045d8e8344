/*
 * Resolves the SDK version once, when the class loads. It reuses
 * AdSdkVersionHelper.cachedSdkVersion unless that is -1; otherwise it calls
 * AdSdk.getAdManager().getSdkVersion() by reflection, and the result is stored in both places.
 */
package com.pelvavik.plugin;

public class SdkVersionHolder {
    public static int sdkVersion;

    static {
        int version = AdSdkVersionHelper.cachedSdkVersion;
        // -1 means the version has not been read. A failed reflective lookup writes -1 back to the
        // cache, so a later reader of the cache will try again.
        if (version == -1) {
            version = -1;
            try {
                // 通过反射读取 SDK 版本，失败时保持 -1
                Class<?> adSdkClass = Class.forName("com.pelvavik.fusionsdk.api.AdSdk");
                java.lang.reflect.Method getAdManagerMethod = adSdkClass.getDeclaredMethod("getAdManager");
                Object adManager = getAdManagerMethod.invoke(null);

                java.lang.reflect.Method getSdkVersionMethod = adManager.getClass().getDeclaredMethod("getSdkVersion");
                version = (Integer) getSdkVersionMethod.invoke(adManager);
            } catch (Throwable ignored) {
            }

            AdSdkVersionHelper.cachedSdkVersion = version;
        }

        SdkVersionHolder.sdkVersion = version;
    }
}
