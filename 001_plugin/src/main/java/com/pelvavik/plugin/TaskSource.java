package com.pelvavik.plugin;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * The queue of event tasks that TaskDispatchWorker takes and runs in order.
 */
public class TaskSource {
    public static TaskSource instance;
    public final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();

    public static synchronized TaskSource getInstance() {
        if (instance == null) {
            instance = new TaskSource();
        }
        return instance;
    }
}
