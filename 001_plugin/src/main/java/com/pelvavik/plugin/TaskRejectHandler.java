package com.pelvavik.plugin;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * A task the executor refuses runs on the worker's own thread, so no event is lost.
 */
public class TaskRejectHandler implements RejectedExecutionHandler {
    public final TaskDispatchWorker worker;

    public TaskRejectHandler(TaskDispatchWorker worker) {
        this.worker = worker;
    }

    @Override
    public void rejectedExecution(Runnable task, ThreadPoolExecutor executor) {
        task.run();
    }
}
