package com.pelvavik.plugin;

/**
 * The parameter type a compiler adds to a constructor it makes reachable; it is never built.
 */
public final class SyntheticMarker {
    private SyntheticMarker() {
    }
}
