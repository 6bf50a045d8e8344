package com.pelvavik.plugin;

import java.util.concurrent.Executor;

public class SafeRunnable implements Runnable {
    public final Runnable task;

    public SafeRunnable(Runnable runnable) {
        this.task = runnable;
    }

    // The form the executor wrappers use: the wrapper that runs the task, then the task
    public SafeRunnable(Executor owner, Runnable runnable) {
        this(runnable);
    }

    @Override
    public void run() {
        // Runs the task if one is set. Any Throwable it raises is swallowed and never reaches the
        // caller.
        try {
            Runnable runnable = this.task;
            if (runnable != null) {
                runnable.run();
            }
        } catch (Throwable unused) {
        }
    }
}
