package com.pelvavik.plugin;

// A task run by QueueExecutor (a SafeRunnable under the name its callers use).
public class QueuedTask extends SafeRunnable {
    public QueuedTask(QueueExecutor owner, Runnable task) {
        super(owner, task);
    }
}
