/*
 * Callback interface with one method, onReady, that takes no arguments.
 */
package com.pelvavik.plugin;

public interface ReadyCallback {
    void onReady();
}
