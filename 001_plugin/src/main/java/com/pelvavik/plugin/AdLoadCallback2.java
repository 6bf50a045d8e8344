package com.pelvavik.plugin;

/**
 * Told whether a load (an image, a view) succeeded.
 */
public interface AdLoadCallback2 {
    void onCallback(boolean success);
}
