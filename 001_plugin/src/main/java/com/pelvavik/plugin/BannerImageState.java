/*
 * Holds a banner image's resized flag. The static setter stores the flag and returns it.
 */
package com.pelvavik.plugin;

public class BannerImageState {
    public boolean resized;

    public static boolean setResized(BannerImageState state, boolean resized) {
        state.resized = resized;
        return resized;
    }
}
