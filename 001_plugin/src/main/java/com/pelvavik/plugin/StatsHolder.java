/*
 * Holds a single PluginLoader created when this class is first loaded.
 */
package com.pelvavik.plugin;

public class StatsHolder {
    public static PluginLoader instance = new PluginLoader();
}
