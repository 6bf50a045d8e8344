/*
 * When run, delivers its parameter map to the task's listener through onParamsUpdate.
 */
package com.pelvavik.plugin;

import java.util.Map;

public class CallbackRunnable implements Runnable {
    public final Map params;

    public final AdUnit task;

    public CallbackRunnable(DownloadListenerDispatcher dispatcher, AdUnit task2, Map params2) {
        this.task = task2;
        this.params = params2;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.task.listener.onParamsUpdate(this.task, this.params);
    }
}
