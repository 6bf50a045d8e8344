package com.pelvavik.plugin;

public class CallbackDispatchRunnable implements Runnable {

    public final DelayedTarget task;
    public final TargetCallback listener;

    public CallbackDispatchRunnable(DelayedTarget task, TargetCallback listener) {
        this.task = task;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The listener is stored on the task before dispatch. Status 1 calls onSuccess and -1
        // calls onFailure. Any other status only stores the listener.
        task.callback = listener;

        if (task.status == 1) {
            // 回调成功
            if (task.callback != null) {
                task.callback.onSuccess(task);
            }
        } else if (task.status == -1) {
            // 回调失败
            if (task.callback != null) {
                task.callback.onFailure(task);
            }
        }
    }
}
