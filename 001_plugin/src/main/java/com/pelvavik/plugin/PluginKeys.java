package com.pelvavik.plugin;

/**
 * The plug-ins the update loader knows.
 */
public class PluginKeys {
    public static final String DEFAULT = "default";
}
