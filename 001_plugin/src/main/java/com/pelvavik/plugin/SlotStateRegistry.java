/*
 * Holds one untyped ConcurrentHashMap that many threads can read and write.
 */
package com.pelvavik.plugin;

import java.util.concurrent.ConcurrentHashMap;

public class SlotStateRegistry {
    public final ConcurrentHashMap states = new ConcurrentHashMap();
}
