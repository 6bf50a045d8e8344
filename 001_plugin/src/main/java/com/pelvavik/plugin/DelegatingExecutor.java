package com.pelvavik.plugin;

import java.util.concurrent.Executor;

// ExecutorWrapper under the name its callers cast to.
public class DelegatingExecutor extends ExecutorWrapper {
    public DelegatingExecutor(Executor executor) {
        super(executor);
    }
}
