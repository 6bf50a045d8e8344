package com.pelvavik.plugin;

/**
 * Config texts by kind and key, kept in the preferences of that kind (as CachedConfigStore).
 */
public class ConfigCache {
    public static final ConfigCache INSTANCE = new ConfigCache();

    public String read(String name, String key, String defaultValue) {
        return new CachedConfigStore(name).prefs.getString(key, defaultValue);
    }

    public void write(String name, String key, String value) {
        new CachedConfigStore(name).saveConfig(key, value);
    }
}
