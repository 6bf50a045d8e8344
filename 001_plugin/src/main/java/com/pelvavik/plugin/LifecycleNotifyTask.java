/*
 * Installs a callback on a LifeCycleLayout and replays the layout's current visibility state to it
 * when run.
 */
package com.pelvavik.plugin;

public class LifecycleNotifyTask implements Runnable {

    public LifecycleNotifyTask(LifeCycleLayout yieldImpl, TargetCallback receiver) {
        this.owner = yieldImpl;
        this.callback = receiver;
    }

    public void run() {

        LifeCycleLayout impl = this.owner;
        impl.lifeCycleListener = this.callback;
        // State 1 is replayed as onClick and -1 as onViewDetached. Any other state only installs
        // the listener, and a null callback clears it.
        switch (impl.visibilityState) {
            case 1:
                if (this.callback != null) {
                    this.callback.onClick(this.owner);
                }
                break;
            case -1:
                if (this.callback != null) {
                    this.callback.onViewDetached(this.owner);
                }
                break;
        }
    }

    public final LifeCycleLayout owner;
    public final TargetCallback callback;

}
