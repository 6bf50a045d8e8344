package com.pelvavik.plugin;

/**
 * The class AdHelper.registerReflectionNames publishes for lookup by name. Its three a(...)
 * methods are not in the sources and nothing tells what they do, so that lookup answers false.
 */
public class PluginBridge {
}
