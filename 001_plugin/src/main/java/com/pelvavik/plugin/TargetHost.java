package com.pelvavik.plugin;

// Holds a LifeCycleLayout until ReleaseTask hands it back.
public interface TargetHost {
    void release(LifeCycleLayout target);
}
