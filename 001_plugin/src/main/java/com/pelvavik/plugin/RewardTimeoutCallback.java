/*
 * Timer target that grants the reward through notifyReward when its owner is a RewardVideoAdImpl2,
 * and does nothing for any other owner.
 */
package com.pelvavik.plugin;

public class RewardTimeoutCallback {
    public final TrackedAdProxy owner;

    public RewardTimeoutCallback(TrackedAdProxy owner) {
        this.owner = owner;
    }

    public void onTimeout() {
        if (owner instanceof RewardVideoAdImpl2) {
            ((RewardVideoAdImpl2) owner).notifyReward();
        }
    }
}
