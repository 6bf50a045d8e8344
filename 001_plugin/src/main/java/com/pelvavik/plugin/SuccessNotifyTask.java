/*
 * A Runnable that calls success on the init callback of the owner's task, and does nothing when
 * that callback is null.
 */
package com.pelvavik.plugin;

public class SuccessNotifyTask implements Runnable {
    public final ResultCallback3 owner;

    public SuccessNotifyTask(ResultCallback3 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        InitCallback callback = this.owner.task.callback;
        if (callback != null) {
            callback.success();
        }

    }
}
