/*
 * Declares no methods, so implementing it adds only the type itself.
 */
package com.pelvavik.plugin;

public interface PluginMarker2 {}
