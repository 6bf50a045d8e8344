package com.pelvavik.plugin;

import java.util.concurrent.Executor;

// The background executor under the name the image and media code uses.
public class ExecutorHolder {
    private static final WrappedExecutor executor = new WrappedExecutor(TaskExecutors.DEFAULT);

    public static Executor getExecutor() {
        return executor;
    }
}
