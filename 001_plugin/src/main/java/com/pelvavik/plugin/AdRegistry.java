package com.pelvavik.plugin;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Host-facing ads by request id, with the title and developer name shown for them.
 */
public class AdRegistry {
    public static final AdRegistry INSTANCE = new AdRegistry();

    public final ConcurrentHashMap ads = new ConcurrentHashMap();
    public final ConcurrentHashMap titles = new ConcurrentHashMap();

    public void register(TrackedAdProxy ad, long requestId, String title, String developerName) {
        ads.put(Long.valueOf(requestId), ad);
        titles.put(Long.valueOf(requestId), title + "|" + developerName);
    }
}
