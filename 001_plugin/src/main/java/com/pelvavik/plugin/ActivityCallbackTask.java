/*
 * A Runnable that removes the stored callback from its owner's watchers when run, so posting it
 * defers the unregistration.
 */
package com.pelvavik.plugin;

public class ActivityCallbackTask implements Runnable {
    public final ActivityWatchers owner;
    public final ActivityEventCallback callback;

    public ActivityCallbackTask(ActivityWatchers owner, ActivityEventCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.owner.unregister(this.callback);
    }
}
