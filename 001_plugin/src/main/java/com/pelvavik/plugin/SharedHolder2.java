/*
 * Holds the shared ExtraParams in which PluginLoader.loadPlugins registers its adapters.
 */
package com.pelvavik.plugin;

public class SharedHolder2 {
    public static ExtraParams instance = new ExtraParams();
}
