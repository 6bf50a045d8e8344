package com.pelvavik.plugin;

/**
 * Settings of the analytics store: upload address, batching (bulk size, flush interval), the
 * largest database size and the fields every upload carries (listener).
 */
public class TrackOptions {
    public String serverUrl;
    public boolean debug;
    public boolean debugConfigured;
    public int flushBulkSize;
    public int flushInterval;
    public long maxCacheSize;
    public boolean optimizedWakeUp;
    public ProxyListener listener;

    public TrackOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public TrackOptions setMaxCacheSize(long maxCacheSize) {
        this.maxCacheSize = maxCacheSize;
        return this;
    }

    public TrackOptions copy() {
        TrackOptions options = new TrackOptions(serverUrl);
        options.debug = debug;
        options.debugConfigured = debugConfigured;
        options.flushBulkSize = flushBulkSize;
        options.flushInterval = flushInterval;
        options.maxCacheSize = maxCacheSize;
        options.optimizedWakeUp = optimizedWakeUp;
        options.listener = listener;
        return options;
    }
}
