package com.pelvavik.plugin;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

import java.util.HashSet;
import java.util.Set;

/**
 * Starts the Kuaishou SDK for an app id. A callback given with the request runs once the SDK is
 * ready: at once when it already is, else after KsInitListener records the success.
 */
public class KsSdkInitializer {
    /**
     * How long a queued callback stays wanted.
     */
    public static final long CALLBACK_TTL = 60000L;

    public static void init(Context context, String appId, String appName, SuccessCallback callback) {
        if (context == null || TextUtils.isEmpty(appId)) {
            return;
        }
        NamedItem registry = (NamedItem) SdkInstanceHolder.getInstance();
        boolean start;
        synchronized (registry.lock) {
            if (KsSdkState.initialized && appId.equals(registry.currentAppId)) {
                if (callback != null) {
                    WorkExecutor.execute(new SuccessRunnable(registry, callback));
                }
                return;
            }
            if (callback != null) {
                Set entries = (Set) registry.cache.get(appId);
                if (entries == null) {
                    entries = new HashSet();
                    registry.cache.put(appId, entries);
                }
                entries.add(new CacheEntry(appId, callback, CALLBACK_TTL));
            }
            // One init per app id runs at a time; later requests only queue their callback.
            start = !registry.pendingInits.containsKey(appId);
            if (start) {
                registry.pendingInits.put(appId, System.currentTimeMillis());
            }
        }
        if (start) {
            try {
                SdkConfig config = new SdkConfig.Builder().appId(appId).appName(appName).setInitCallback(new KsInitListener(appId, appName)).build();
                KsAdSDK.init(context.getApplicationContext(), config);
            } catch (Throwable throwable) {
                new KsInitListener(appId, appName).onFail(0, throwable.getMessage());
            }
        }
    }
}
