package com.pelvavik.plugin;

public class LifecycleNotifyTask implements Runnable {

    public LifecycleNotifyTask(LifecycleMonitor yieldImpl, VisibilityReceiver receiver) {
        this.owner = yieldImpl;
        this.callback = receiver;
    }

    public void run() {

        LifecycleMonitor impl = this.owner;
        impl.lifeCycleListener = this.callback;
        switch (impl.visibilityState) {
            case 1:
                if (this.callback != null) {
                    this.callback.onVisible(this.owner);
                }
                break;
            case -1:
                if (this.callback != null) {
                    this.callback.onHidden(this.owner);
                }
                break;
        }
    }

    public final LifecycleMonitor owner;
    public final VisibilityReceiver callback;

}
