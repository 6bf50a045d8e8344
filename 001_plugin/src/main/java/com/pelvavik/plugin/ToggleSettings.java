/*
 * Holds six public boolean switches, with static accessors that read each flag from the instance
 * passed in. Features A through E default to on and F defaults to off.
 */
package com.pelvavik.plugin;

public class ToggleSettings {
    public boolean featureA = true;
    public boolean featureB = true;
    public boolean featureC = true;
    public boolean featureD = true;
    public boolean featureE = true;
    public boolean featureF = false;

    // always 0
    public static int getMode(ToggleSettings settings) {
        return 0;
    }

    /**
     * The accessors dereference the argument directly, so passing null throws a
     * NullPointerException.
     */
    public static boolean isFeatureA(ToggleSettings settings) {
        return settings.featureA;
    }

    public static boolean isFeatureB(ToggleSettings settings) {
        return settings.featureB;
    }

    public static boolean isFeatureC(ToggleSettings settings) {
        return settings.featureC;
    }

    public static boolean isFeatureD(ToggleSettings settings) {
        return settings.featureD;
    }

    public static boolean isFeatureE(ToggleSettings settings) {
        return settings.featureE;
    }

    public static boolean isFeatureF(ToggleSettings settings) {
        return settings.featureF;
    }
}
