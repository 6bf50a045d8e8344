package com.pelvavik.plugin;

import java.util.concurrent.Executor;

// The background executor under the name ReportPostTask uses.
public class BackgroundExecutor {
    public static final Executor POOL = TaskExecutors.DEFAULT;
}
