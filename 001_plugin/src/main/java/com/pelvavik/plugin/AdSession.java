package com.pelvavik.plugin;

import java.lang.ref.WeakReference;

/**
 * Holds an activity (or another owner) weakly, so a player or view does not keep it alive.
 */
public class AdSession extends WeakReference<Object> {
    public AdSession(Object owner) {
        super(owner);
    }

    public Object getContext() {
        return get();
    }

    public void release() {
        clear();
    }
}
