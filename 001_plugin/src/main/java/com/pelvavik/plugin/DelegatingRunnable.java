package com.pelvavik.plugin;

// Runs the task for its owner on another thread.
public class DelegatingRunnable implements Runnable {
    public final Object owner;
    public final Runnable task;

    public DelegatingRunnable(Object owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
