package com.pelvavik.plugin;

// A task run by WrappedExecutor (a SafeRunnable under the name its callers use).
public class WrappedTask extends SafeRunnable {
    public WrappedTask(WrappedExecutor owner, Runnable task) {
        super(owner, task);
    }
}
