package com.pelvavik.plugin;

/**
 * One group loader of a climb level (fixed, bidding or floor).
 */
public interface FloorPriceCallback {
    void execute();
}
