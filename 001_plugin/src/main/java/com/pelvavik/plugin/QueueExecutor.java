package com.pelvavik.plugin;

import java.util.concurrent.Executor;

// ExecutorWrapper under the name its callers cast to.
public class QueueExecutor extends ExecutorWrapper {
    public QueueExecutor(Executor executor) {
        super(executor);
    }
}
