/*
 * Marks a LifeCycleLayout with visibilityState -1 and then, if a listener is set, reports it
 * detached.
 */
package com.pelvavik.plugin;

public class TaskCompletionRunnable implements Runnable {

    public final LifeCycleLayout target;

    public TaskCompletionRunnable(LifeCycleLayout target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.visibilityState = -1;
        if (target.lifeCycleListener != null) {
            target.lifeCycleListener.onViewDetached(target);
        }
    }
}
