/*
 * Base for config managers holding the application context plus request params and request state.
 * Subclasses must implement init and may react to events in onConfigChanged, which does nothing by
 * default. Values are stored in CacheStore under the "config_option" group, and a key that is
 * absent loads as an empty string.
 */
package com.pelvavik.plugin;

import android.content.Context;

public abstract class BaseConfigManager {
    public Context appContext;
    public AdRequestParams2 settings;
    public AdRequestState options;

    public BaseConfigManager(Context context, AdRequestParams2 params, AdRequestState options) {
        // The application context is kept rather than the caller's context, so the manager does
        // not pin an activity.
        this.appContext = context.getApplicationContext();
        this.settings = params;
        this.options = options;
    }

    public void saveConfig(String key, String value) {
        CacheStore.instance.put("config_option", key, value);
    }

    public String loadConfig(String key) {
        return CacheStore.instance.getString("config_option", key, "");
    }

    public abstract void init();

    public void onConfigChanged(AdEventType eventType) {
    }
}
