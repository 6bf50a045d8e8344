package com.pelvavik.plugin;

// Hands the ADX init result to the callback RegisterListenerTask was given.
public class ResultCallback3 implements InitCallback {
    public final RegisterListenerTask task;

    public ResultCallback3(RegisterListenerTask task) {
        this.task = task;
    }

    @Override
    public void success() {
        if (task.callback != null) {
            task.callback.success();
        }
    }

    @Override
    public void fail(int code, String message) {
        if (task.callback != null) {
            task.callback.fail(code, message);
        }
    }
}
