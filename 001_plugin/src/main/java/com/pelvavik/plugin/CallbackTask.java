package com.pelvavik.plugin;

// Sets the layout's listener; one set while the layout is attached hears it at once.
public class CallbackTask implements Runnable {
    public final LifeCycleLayout owner;
    public final TargetCallback listener;

    public CallbackTask(LifeCycleLayout owner, TargetCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run() {
        owner.lifeCycleListener = listener;
        if (owner.visibilityState == 1 && listener != null) {
            listener.onClick(owner);
        }
    }
}
