/*
 * Process-wide map from string keys to ViewCloseHelper callbacks. Both methods lock on the map and
 * ignore null or empty keys, and registering an existing key replaces its callback.
 */
package com.pelvavik.plugin;

import android.text.TextUtils;

import java.util.LinkedHashMap;

public class CallbackRegistry {
    public static final LinkedHashMap registry = new LinkedHashMap();

    public static void register(String key, ViewCloseHelper callback) {
        synchronized (registry) {
            if (!TextUtils.isEmpty(key)) {
                registry.put(key, callback);
            }
        }
    }

    public static void unregister(String key) {
        synchronized (registry) {
            if (!TextUtils.isEmpty(key)) {
                registry.remove(key);
            }
        }
    }
}
