package com.pelvavik.plugin;

/**
 * Ends the climb when the config's total timeout has passed.
 */
public class ClimbTimeoutTask implements ReadyCallback {
    public final BinClimbController owner;

    public ClimbTimeoutTask(BinClimbController owner) {
        this.owner = owner;
    }

    @Override
    public void onReady() {
        if (owner.pool != null) {
            owner.pool.finish(2);
        }
    }
}
