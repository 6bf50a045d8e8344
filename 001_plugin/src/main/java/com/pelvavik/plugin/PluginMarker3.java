package com.pelvavik.plugin;

/**
 * Marks the wrapper's constructor as called from the entry only; it carries nothing.
 */
public class PluginMarker3 {
}
