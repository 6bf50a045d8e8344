package com.pelvavik.plugin;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The plug-in's threads: one pool of daemon worker threads for background work (network, disk,
 * loading) and the main thread for callbacks. The other executor names hand on to these.
 */
public class TaskExecutors {
    public static final Executor DEFAULT = newPool();

    // Up to eight daemon threads, which end after a minute idle; further tasks wait in order
    private static Executor newPool() {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(8, 8, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            private final AtomicInteger count = new AtomicInteger();

            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "plugin-worker-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static final QueueExecutor queueExecutor = new QueueExecutor(DEFAULT);

    private static final SafeExecutor safeExecutor = new SafeExecutor(DEFAULT);

    public static Handler getMainHandler() {
        return mainHandler;
    }

    // Runs the task on the main thread, after what is already queued there
    public static void post(Runnable task) {
        mainHandler.post(task);
    }

    public static Executor getExecutor() {
        return queueExecutor;
    }

    public static Executor get() {
        return safeExecutor;
    }

    public static Executor io() {
        return DEFAULT;
    }

    public static Executor networkExecutor() {
        return DEFAULT;
    }

    public static Executor diskExecutor() {
        return DEFAULT;
    }
}
