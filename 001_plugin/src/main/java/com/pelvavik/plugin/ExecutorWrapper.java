package com.pelvavik.plugin;

import java.util.concurrent.Executor;

/**
 * An executor that runs each task as a SafeRunnable on the executor it wraps. Callers read the
 * wrapped executor as executor or delegate and may run on it themselves.
 */
public class ExecutorWrapper implements Executor {
    public final Executor executor;

    public final Executor delegate;

    public ExecutorWrapper(Executor executor) {
        this.executor = executor;
        this.delegate = executor;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(new SafeRunnable(this, task));
    }
}
