package com.pelvavik.plugin;

public class PriceCacheHolder {
    public static PriceCache instance = new PriceCache();
}
