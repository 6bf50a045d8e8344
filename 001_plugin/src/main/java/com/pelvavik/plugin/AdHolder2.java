/*
 * Immutable holder carrying a single AdEntry reference, set once at construction.
 */
package com.pelvavik.plugin;

public class AdHolder2 {

    public final AdEntry ad;

    public AdHolder2(AdEntry ad) {
        this.ad = ad;
    }
}
