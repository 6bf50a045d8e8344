package com.pelvavik.plugin;

// A task run by DelegatingExecutor (a SafeRunnable under the name its callers use).
public class DelegatingTask extends SafeRunnable {
    public DelegatingTask(DelegatingExecutor owner, Runnable task) {
        super(owner, task);
    }
}
