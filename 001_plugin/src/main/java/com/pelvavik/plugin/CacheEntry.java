/*
 * Keeps a SuccessCallback behind a SoftReference, which the garbage collector may clear under
 * memory pressure, beside its creation time from System.currentTimeMillis and a ttl.
 */
package com.pelvavik.plugin;

import java.lang.ref.SoftReference;

/**
 * 缓存条目包装对象
 */
public class CacheEntry {
    public SoftReference valueRef;
    public long timestamp;
    public long ttl;

    public CacheEntry(String str, SuccessCallback value, long ttl) {
        this.valueRef = new SoftReference(value);
        this.timestamp = System.currentTimeMillis();
        this.ttl = ttl;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }
}
