/*
 * Bookkeeping for one key in a disk cache: one recorded length per value slot, a readable flag,
 * the active editor and a sequence number, plus the clean and temporary file for each slot.
 */
package com.pelvavik.plugin;

import java.io.File;

public final class DiskCacheEntry {
    public final String key;

    public final long[] lengths;

    public boolean readable;

    public CacheEditor editor;

    public long sequenceNumber;

    public final DiskCache cache;

    public DiskCacheEntry(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;
        // The array size comes from the cache's value count, so slot indexes run from 0 to that
        // count minus one.
        this.lengths = new long[DiskCache.getValueCount(cache)];
    }

    public static boolean isReadable(DiskCacheEntry entry) {
        return entry.readable;
    }

    public static boolean setReadable(DiskCacheEntry entry, boolean readable) {
        entry.readable = readable;
        return readable;
    }

    public String getLengths() {
        // Each length gets a leading space; for example, lengths {12, 345} give " 12 345".
        StringBuilder result = new StringBuilder();
        for (long size : lengths) {
            result.append(' ').append(size);
        }
        return result.toString();
    }

    /**
     * Returns the file of the i'th value.
     */
    public File getCleanFile(int i) {
        return new File(cache.directory, key + "." + i);
    }

    /**
     * Returns the temporary file of the i'th value.
     */
    public File getDirtyFile(int i) {
        // Key "abc" with i = 0 gives abc.0.tmp, next to the clean file abc.0.
        return new File(cache.directory, key + "." + i + ".tmp");
    }

}
