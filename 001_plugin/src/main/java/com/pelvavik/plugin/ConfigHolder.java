/*
 * Wraps one ActivityAdInfo in a final field set at construction.
 */
package com.pelvavik.plugin;

public class ConfigHolder {

    public final ActivityAdInfo config;

    public ConfigHolder(ActivityAdInfo config) {
        this.config = config;
    }
}
