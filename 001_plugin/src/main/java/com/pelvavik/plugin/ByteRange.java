/*
 * Byte range with an atomic progress counter. end may be -1, but other negatives are rejected.
 * getPosition adds progress to start, so start 1000 with progress 200 gives 1200.
 */
package com.pelvavik.plugin;

import java.util.concurrent.atomic.AtomicLong;

public class  ByteRange {
    public final long start;
    public final long end;
    public final AtomicLong progress;
    public ByteRange(long start, long end, long progress) {
        if (start < 0 || (end < 0 && end != -1) || progress < 0){
            throw new IllegalArgumentException();
        }
        this.start = start;
        this.end = end;
        this.progress = new AtomicLong(progress);
    }
    public long getPosition() {
        return start + progress.get();
    }

}
