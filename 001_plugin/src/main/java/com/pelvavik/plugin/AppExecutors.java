package com.pelvavik.plugin;

import java.util.concurrent.Executor;

// The background executor under the name the click and cache code uses.
public class AppExecutors {
    public static final Executor background = TaskExecutors.DEFAULT;

    private static final DelegatingExecutor executor = new DelegatingExecutor(background);

    public static Executor getExecutor() {
        return executor;
    }
}
