package com.pelvavik.plugin;

import java.util.concurrent.Executor;

// The background executor under the name BitmapLoader uses.
public class ThreadPool {
    public static Executor getExecutor() {
        return TaskExecutors.DEFAULT;
    }
}
