/*
 * Holds the FileBuffer's lock while flushing its open stream. If the buffer then reports itself
 * full, it clears it and resets count to 0. Does nothing when no stream is open and always returns
 * null.
 */
package com.pelvavik.plugin;

import java.io.IOException;
import java.util.concurrent.Callable;

public class FlushCallable implements Callable {
    public final FileBuffer owner;

    public FlushCallable(FileBuffer fileBuffer) {
        this.owner = fileBuffer;
    }

    @Override
    public Object call() throws IOException {
        synchronized (this.owner) {
            if (this.owner.stream != null) {
                this.owner.flush();
                if (this.owner.isFull()) {
                    this.owner.clear();
                    this.owner.count = 0;
                }
            }
        }
        return null;
    }
}
