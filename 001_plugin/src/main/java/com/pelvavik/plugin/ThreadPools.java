package com.pelvavik.plugin;

import java.util.concurrent.ExecutorService;

// The background pool under the name GdtAdapter and TaskQueue use.
public class ThreadPools {
    public static final ExecutorService executor = (ExecutorService) TaskExecutors.DEFAULT;
}
