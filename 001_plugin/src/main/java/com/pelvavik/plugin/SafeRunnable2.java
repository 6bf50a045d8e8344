/*
 * Runs a wrapped Runnable and discards any throwable, so the calling thread never sees the
 * failure.
 */
package com.pelvavik.plugin;

public class SafeRunnable2 implements Runnable {
    public final Runnable delegate;

    public SafeRunnable2(Runnable inner) {
        this.delegate = inner;
    }

    public void run() {
        try {
            this.delegate.run();
        } catch (Throwable e) {

        }
    }
}
