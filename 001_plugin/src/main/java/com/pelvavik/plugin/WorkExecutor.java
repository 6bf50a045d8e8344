package com.pelvavik.plugin;

// The background executor under the name SoftRefCache uses.
public class WorkExecutor {
    public static void execute(Runnable task) {
        TaskExecutors.DEFAULT.execute(task);
    }
}
