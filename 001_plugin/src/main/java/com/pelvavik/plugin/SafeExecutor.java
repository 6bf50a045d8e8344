package com.pelvavik.plugin;

import java.util.concurrent.Executor;

// ExecutorWrapper under the name its callers cast to.
public class SafeExecutor extends ExecutorWrapper {
    public SafeExecutor(Executor executor) {
        super(executor);
    }
}
