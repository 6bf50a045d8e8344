package com.pelvavik.plugin;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Pool settings per host code id, written by BidResultController.cacheResult.
 */
public class ReadWriteCache {
    public final HashMap entries = new HashMap();
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
    public final ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();

    public MetricsBundle getMetrics(String codeId) {
        readLock.lock();
        try {
            return (MetricsBundle) entries.get(codeId);
        } finally {
            readLock.unlock();
        }
    }
}
