/*
 * Shares one AdCodeCache process-wide, built at class load; callers may replace it.
 */
package com.pelvavik.plugin;

public class AdCodeCacheHolder {
    public static AdCodeCache instance = new AdCodeCache();
}
