package com.pelvavik.plugin;

/**
 * Checks that the current base URL still answers; each failed check counts one attempt.
 */
public class AdRefreshTask implements Runnable {
    public final TimedAdBase task;

    public AdRefreshTask(TimedAdBase task) {
        this.task = task;
    }

    @Override
    public void run() {
        ContentVerifier gateway = task.gateway;
        if (!gateway.checkRemoteValue(task.currentUrl, gateway.key, gateway.value)) {
            task.listener.recordStart();
        }
    }
}
