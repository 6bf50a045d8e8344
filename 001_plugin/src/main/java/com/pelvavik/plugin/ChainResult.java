package com.pelvavik.plugin;

import java.util.List;

/**
 * Cached ads taken for a bidding level, and whether they cover the configured count.
 */
public class ChainResult {
    public final boolean cacheEnough;
    public final List ads;

    public ChainResult(boolean cacheEnough, List ads) {
        this.cacheEnough = cacheEnough;
        this.ads = ads;
    }
}
