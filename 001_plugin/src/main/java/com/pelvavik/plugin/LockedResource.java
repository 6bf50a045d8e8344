package com.pelvavik.plugin;

import android.support.annotation.Nullable;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * One cached config: parseAndSave takes an answer under the write lock, createAdapter builds the
 * model under the read lock.
 */
public abstract class LockedResource {
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public String configVersion;

    public abstract void parseAndSave(@Nullable Object obj);

    public abstract BaseAd3 createAdapter();

    public abstract String getKey();
}
