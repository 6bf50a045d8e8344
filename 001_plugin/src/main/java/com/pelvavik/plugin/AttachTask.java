package com.pelvavik.plugin;

// Marks the layout attached (visibilityState 1) and tells its listener.
public class AttachTask implements Runnable {
    public final LifeCycleLayout owner;

    public AttachTask(LifeCycleLayout owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.visibilityState = 1;
        if (owner.lifeCycleListener != null) {
            owner.lifeCycleListener.onClick(owner);
        }
    }
}
