package com.pelvavik.plugin;

// Hands the ADX init result to the callback RegisterListenerTask was given, on the main thread.
public class ResultCallback3 implements InitCallback {
    public final RegisterListenerTask task;

    public ResultCallback3(RegisterListenerTask task) {
        this.task = task;
    }

    @Override
    public void success() {
        TaskExecutors.post(new SuccessNotifyTask(this));
    }

    @Override
    public void fail(int code, String message) {
        TaskExecutors.post(new FailCallbackTask(this, code, message));
    }
}
