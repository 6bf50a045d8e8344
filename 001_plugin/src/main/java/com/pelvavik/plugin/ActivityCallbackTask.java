package com.pelvavik.plugin;

public class ActivityCallbackTask implements Runnable {
    public final ActivityEventDispatcher owner;
    public final ActivityEventCallback callback;

    public ActivityCallbackTask(ActivityEventDispatcher owner, ActivityEventCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    /**
     * Unregisters the callback from the dispatcher whenever this task runs.
     */
    @Override
    public void run() {
        this.owner.removeCallback(this.callback);
    }
}
