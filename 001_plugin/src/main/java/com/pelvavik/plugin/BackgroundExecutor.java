package com.pelvavik.plugin;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {
    public static final ExecutorService POOL = Executors.newSingleThreadExecutor();
}
