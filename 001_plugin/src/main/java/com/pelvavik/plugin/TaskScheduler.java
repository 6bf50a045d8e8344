package com.pelvavik.plugin;

// What posts a ReportRunnable; the runnable keeps nothing of it.
public interface TaskScheduler {
}
