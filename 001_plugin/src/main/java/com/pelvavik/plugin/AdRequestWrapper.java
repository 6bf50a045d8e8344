/*
 * Implements AdEventCallback2 by holding a VisibilityController, exposed as the final source field
 * and fixed at construction.
 */
package com.pelvavik.plugin;

public class AdRequestWrapper implements AdEventCallback2 {
    public final VisibilityController source;

    public AdRequestWrapper(VisibilityController source) {
        this.source = source;
    }
}
