package com.pelvavik.plugin;

public class TaskCompletionRunnable implements Runnable {

    public final DelayedTarget target;

    public TaskCompletionRunnable(DelayedTarget target) {
        this.target = target;
    }

    @Override
    public void run() {
        // pendingId is reset to -1 before the callback, so the target has no pending task when
        // notified.
        target.pendingId = -1;
        if (target.callback != null) {
            target.callback.onTargetReady(target);
        }
    }
}
