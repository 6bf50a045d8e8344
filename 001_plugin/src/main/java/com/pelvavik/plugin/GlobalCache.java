/*
 * Holds the single process-wide FillControllerCache that AdLoader.destroy consults.
 */
package com.pelvavik.plugin;

public class GlobalCache {
    public static FillControllerCache cache = new FillControllerCache();
}
