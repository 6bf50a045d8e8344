package com.pelvavik.plugin;

// The main-thread helper under the name the fill controller uses.
public class MainThread {
    public static void post(Runnable task) {
        TaskExecutors.post(task);
    }
}
