package com.pelvavik.plugin;

import java.util.concurrent.Executor;

// ExecutorWrapper under the name its callers cast to.
public class WrappedExecutor extends ExecutorWrapper {
    public WrappedExecutor(Executor executor) {
        super(executor);
    }
}
