package com.pelvavik.plugin;

/**
 * Runs once the network SDK it waits for is ready.
 */
public interface SuccessCallback {
    void onSuccess();
}
