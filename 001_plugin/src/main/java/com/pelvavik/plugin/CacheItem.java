/*
 * Abstract cache entry that decides whether two entries point at the same cached resource by
 * comparing key, cache file, file and tag.
 */
package com.pelvavik.plugin;

import java.io.File;

public abstract class CacheItem {
    /**
     * Sentinel for an entry with no file; matches returns false whenever this entry's file equals
     * it.
     */
    public static final File EMPTY_FILE = new File("");

    public abstract File getCacheFile();

    public abstract File getFile();

    public abstract String getKey();

    public abstract String getTag();

    public abstract int getType();

    /**
     * Needs equal keys that are not the empty string and a real file. Equal cache files are then
     * enough; otherwise the files must be equal and both tags must be non-null and equal.
     */
    public boolean matches(CacheItem cacheItem) {
        String key = getKey();
        CacheItem adUnit = cacheItem;
        if (!key.equals(adUnit.getKey()) || getKey().equals("") || getFile().equals(EMPTY_FILE)) {
            return false;
        }
        if (getCacheFile().equals(adUnit.getCacheFile())) {
            return true;
        }
        if (!getFile().equals(adUnit.getFile())) {
            return false;
        }
        String tag = getTag();
        String unitTag = adUnit.getTag();
        return unitTag != null && tag != null && unitTag.equals(tag);
    }
}
