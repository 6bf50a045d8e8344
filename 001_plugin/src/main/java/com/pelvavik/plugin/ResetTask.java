/*
 * Runnable that resets the layout's visibilityState to -1 and then, when a lifecycle listener is
 * set, reports the layout as detached; the reset happens first, so the listener sees the new
 * state.
 */
package com.pelvavik.plugin;

public class ResetTask implements Runnable {
    public final LifeCycleLayout owner;

    public ResetTask(LifeCycleLayout lifeCycleLayout) {
        this.owner = lifeCycleLayout;
    }

    @Override
    public void run() {
        LifeCycleLayout lifeCycleLayout = this.owner;
        lifeCycleLayout.visibilityState = -1;
        TargetCallback stateChangeListener = lifeCycleLayout.lifeCycleListener;
        if (stateChangeListener != null) {
            stateChangeListener.onViewDetached(lifeCycleLayout);
        }
    }
}
