/*
 * Declares no methods, so implementing it only gives a class this type.
 */
package com.pelvavik.plugin;

public interface PluginMarker {
}
