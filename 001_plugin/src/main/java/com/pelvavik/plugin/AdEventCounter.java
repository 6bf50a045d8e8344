package com.pelvavik.plugin;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the ad events the controller hears of, by kind.
 */
public class AdEventCounter {
    public final Map<AdEventType, Integer> counts = new HashMap<AdEventType, Integer>();

    public synchronized void track(AdEventType type) {
        Integer count = counts.get(type);
        counts.put(type, count == null ? 1 : count + 1);
    }
}
