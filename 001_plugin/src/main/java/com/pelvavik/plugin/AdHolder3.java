/*
 * Holds one reward ad listener in a final field.
 */
package com.pelvavik.plugin;

public class AdHolder3 {
    public final RewardAdListener adData;

    public AdHolder3(RewardAdListener listener) {
        this.adData = listener;
    }
}
