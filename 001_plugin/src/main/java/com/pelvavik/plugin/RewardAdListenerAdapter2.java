/*
 * Keeps a RewardAdListener for the AdEventCallback2 interface and adds no behavior of its own.
 */
package com.pelvavik.plugin;

public class RewardAdListenerAdapter2 implements AdEventCallback2 {
    public final RewardAdListener adHolder;

    public RewardAdListenerAdapter2(RewardAdListener adHolder) {
        this.adHolder = adHolder;
    }
}
