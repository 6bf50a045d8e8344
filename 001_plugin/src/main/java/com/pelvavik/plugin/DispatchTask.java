/*
 * Runnable carrying one progress update, a count and a timestamp, which it passes to
 * adUnit.listener.onProgress on whatever thread runs it.
 */
package com.pelvavik.plugin;

public class DispatchTask implements Runnable {
    public final AdUnit adUnit;
    public final int count;
    public final long timestamp;


    public DispatchTask(DownloadListenerDispatcher dispatcher, AdUnit adUnit, int count, long timestamp) {
        this.adUnit = adUnit;
        this.count = count;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        // adUnit.listener must be non-null by the time this runs.
        adUnit.listener.onProgress(adUnit, count, timestamp);
    }
}
