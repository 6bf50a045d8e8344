/*
 * Saves one config text under a string key.
 */
package com.pelvavik.plugin;

public interface ConfigStore {
    void saveConfig(String key, String value);
}
