package com.pelvavik.plugin;

import java.util.Map;

public class CallbackRunnable implements Runnable {
    public final Map params;

    public final AdUnit task;

    public CallbackRunnable(CallbackDispatcher dispatcher, AdUnit task2, Map params2) {
        this.task = task2;
        this.params = params2;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.task.callback.onParamsUpdate(this.task, this.params);
    }
}
