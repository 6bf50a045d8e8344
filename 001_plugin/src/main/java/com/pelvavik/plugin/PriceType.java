package com.pelvavik.plugin;

/**
 * How an item is priced: a fixed waterfall price, a live bid, or the floor fallback.
 */
public enum PriceType {
    FIXED_PRICE,
    BIDDING_PRICE,
    FLOOR_PRICE;

    public int mode;
}
