package com.pelvavik.plugin;

// Runs an own native ad request off the main thread; the answer to a cancelled request is dropped.
public class NativeRequestRunner {
    public boolean cancelled;

    public void start(final AdRequestTask task) {
        ThreadPool.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                task.start();
            }
        });
    }

    public void cancel(PageOptions options) {
        this.cancelled = true;
    }
}
