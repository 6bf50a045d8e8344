package com.pelvavik.plugin;

/**
 * Highest price seen for a code id, until expireTime.
 */
public class PriceRecord {
    public String codeId;
    public double historyMaxPrice;
    public long expireTime;
    public boolean isFailPrice;
}
