package com.pelvavik.plugin;

/**
 * Told whether a load succeeded, or why it failed.
 */
public interface PluginLoadCallback {
    void success();

    void fail(int errorCode, String errorMessage);
}
