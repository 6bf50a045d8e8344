/*
 * When run, stores listener on the LifeCycleLayout and replays its current state at once.
 * visibilityState 1 calls onClick, -1 calls onViewDetached, and any other value only leaves the
 * listener stored.
 */
package com.pelvavik.plugin;

public class CallbackDispatchRunnable implements Runnable {

    public final LifeCycleLayout task;
    public final TargetCallback listener;

    public CallbackDispatchRunnable(LifeCycleLayout task, TargetCallback listener) {
        this.task = task;
        this.listener = listener;
    }

    @Override
    public void run() {
        task.lifeCycleListener = listener;

        if (task.visibilityState == 1) {
            // 回调成功
            if (task.lifeCycleListener != null) {
                task.lifeCycleListener.onClick(task);
            }
        } else if (task.visibilityState == -1) {
            // 回调失败
            if (task.lifeCycleListener != null) {
                task.lifeCycleListener.onViewDetached(task);
            }
        }
    }
}
