/*
 * Runnable that detaches a LifeCycleLayout from its TargetHost: the host, if any, releases the
 * layout, and the layout's host reference is then cleared.
 */
package com.pelvavik.plugin;

public class ReleaseTask implements Runnable {
    public final LifeCycleLayout target;

    public ReleaseTask(LifeCycleLayout delayedtarget) {
        target = delayedtarget;
    }

    public void run() {
        TargetHost host = target.host;
        if (host != null) {
            host.release(target);
        }
        // Cleared even when it was already null, so a second run calls release no more than the
        // first.
        target.host = null;
    }
}
