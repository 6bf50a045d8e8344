/*
 * Creates ad-network adapters by reflection from an AdPlatformType. createPlugin maps each ordinal
 * to an adapter class name. It returns null when the class cannot be loaded, instantiated or cast,
 * and also for an ordinal with no mapping.
 */
package com.pelvavik.plugin;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PluginLoader {
    public InitHelper config;

    public final AdSdkProvider createPlugin(AdPlatformType adType) {
        AdSdkProvider sdkProxy = null;
        try {
            switch (adType.ordinal()) {
                case 0:
                    sdkProxy = (AdSdkProvider) Class.forName("com.pelvavik.plugin.AdxAdapter").newInstance();
                    break;
                case 1:
                    sdkProxy = (AdSdkProvider) Class.forName("com.pelvavik.plugin.GdtAdapter").newInstance();
                    break;
                case 2:
                // Ordinals 2 and 5 share one adapter class.
                case 5:
                    sdkProxy = (AdSdkProvider) Class.forName("com.pelvavik.plugin.CsjUnionAdapter").newInstance();
                    break;
                case 3:
                    sdkProxy = (AdSdkProvider) Class.forName("com.pelvavik.plugin.BaiduUnionAdapter").newInstance();
                    break;
                case 4:
                    sdkProxy = (AdSdkProvider) Class.forName("com.pelvavik.plugin.KuaishouAdapter").newInstance();
                    break;
                case 6:
                    sdkProxy = (AdSdkProvider) Class.forName("com.pelvavik.plugin.JdUnionAdapter").newInstance();
                    break;
            }
            return sdkProxy;
        } catch (Throwable th) {
            // Catching Throwable covers a missing class, a failed instantiation and a failed cast
            // alike.
            return null;
        }
    }

    /**
     * Tries each platform type in turn and registers every adapter it builds in the shared
     * ExtraParams map.
     */
    public void loadPlugins() {
        ArrayList<AdSdkProvider> proxies = new ArrayList<>();
        AdPlatformType[] adTypes = AdPlatformType.values();
        // Needs AdPlatformType to have at least eight constants; any beyond the eighth are never
        // tried.
        for (int i = 0; i < 8; i++) {
            AdSdkProvider sdkProxy = createPlugin(adTypes[i]);
            if (sdkProxy != null) {
                proxies.add(sdkProxy);
            }
        }
        ExtraParams params = SharedHolder2.instance;
        for (AdSdkProvider sdkProxy : proxies) {
            // Keyed by getAdType, so a later adapter that reports the same type replaces an
            // earlier one.
            params.values.put(sdkProxy.getAdType(), sdkProxy);
        }
    }

    /**
     * Builds a new adapter for each config entry and initializes it with the entry's key and value
     * and the app context. These instances are separate from the ones loadPlugins registers.
     */
    public void dispatchEvents(List<KeyValueEntry> configs) {
        if (configs != null) {
            for (KeyValueEntry config : configs) {
                // Entries with an empty or null key or value are skipped.
                if (!(TextUtils.isEmpty(config.key) || TextUtils.isEmpty(config.value))) {
                    // The entry's priority field is the value passed to AdPlatformType.fromCode.
                    AdSdkProvider sdkProxy = createPlugin(AdPlatformType.fromCode(config.priority));
                    if (sdkProxy != null) {
                        sdkProxy.initialize(AdSdkHelper.appContext, config.key, config.value);
                    }
                }
            }
        }
    }
}
