package com.pelvavik.plugin;

import android.content.Context;
import android.content.SharedPreferences;


import org.json.JSONObject;

/**
 * Keeps the configs of one kind in the private preferences named after that kind.
 */
public class CachedConfigStore implements ConfigStore {
    public final SharedPreferences prefs;

    public CachedConfigStore(String name) {
        this.prefs = AdSdkHelper.appContext.getSharedPreferences("cache_cf_" + name, Context.MODE_PRIVATE);
    }

    @Override
    public void saveConfig(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public JSONObject getCachedConfig() {
        return new JSONObject(prefs.getAll());
    }
}
