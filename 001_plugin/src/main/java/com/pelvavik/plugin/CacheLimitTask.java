package com.pelvavik.plugin;

import org.json.JSONArray;

/**
 * Writes a limiter's counts to the "cache_lim" preferences under its storage key.
 */
public class CacheLimitTask implements Runnable {
    public final PersistentCache owner;
    public final JSONArray entries;

    public CacheLimitTask(PersistentCache owner, JSONArray entries) {
        this.owner = owner;
        this.entries = entries;
    }

    @Override
    public void run() {
        CacheStore.instance.put("cache_lim", owner.getStorageKey(), entries.toString());
    }
}
