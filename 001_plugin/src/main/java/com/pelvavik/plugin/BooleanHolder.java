/*
 * Immutable holder of one enabled flag, fixed at construction.
 */
package com.pelvavik.plugin;

public class BooleanHolder implements PluginMarker {
    public final boolean isEnabled;

    public BooleanHolder(AdContext adContext, boolean z) {
        this.isEnabled = z;
    }
}
