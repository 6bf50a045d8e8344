package com.pelvavik.plugin;

import java.util.concurrent.Executor;

// The background executor under the name the loader uses.
public class ExecutorProvider {
    private static final ExecutorWrapper executor = new ExecutorWrapper(TaskExecutors.DEFAULT);

    public static Executor getExecutor() {
        return executor;
    }
}
