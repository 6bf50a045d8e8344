package com.pelvavik.plugin;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The title and developer name shown for each host-facing ad, by its request id.
 */
public class AdRegistry {
    public static final AdRegistry INSTANCE = new AdRegistry();

    public final ConcurrentHashMap titles = new ConcurrentHashMap();

    public void register(TrackedAdProxy ad, long requestId, String title, String developerName) {
        titles.put(Long.valueOf(requestId), title + "|" + developerName);
    }
}
