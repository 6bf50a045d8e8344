package com.pelvavik.plugin;

// A task run by ExecutorWrapper (a SafeRunnable under the name its callers use).
public class ExecutorTask extends SafeRunnable {
    public ExecutorTask(ExecutorWrapper owner, Runnable task) {
        super(owner, task);
    }
}
