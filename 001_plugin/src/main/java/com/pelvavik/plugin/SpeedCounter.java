package com.pelvavik.plugin;

import android.os.SystemClock;

/**
 * Bytes fetched since the first call, and their rate.
 */
public class SpeedCounter {
    public long startTime;
    public long totalBytes;

    public synchronized void downloading(long increaseBytes) {
        if (startTime == 0) {
            startTime = SystemClock.uptimeMillis();
        }
        totalBytes += increaseBytes;
    }

    // Bytes a second over the whole fetch
    public synchronized long bytesPerSecond() {
        long duration = SystemClock.uptimeMillis() - startTime;
        return duration <= 0 ? totalBytes : totalBytes * 1000 / duration;
    }
}
