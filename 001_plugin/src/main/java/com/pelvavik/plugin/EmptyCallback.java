/*
 * No-op AdLoadCallback2 that ignores its config and every callback.
 */
package com.pelvavik.plugin;

public class EmptyCallback implements AdLoadCallback2 {
    public EmptyCallback(LoadConfig config) {
    }

    @Override
    public void onCallback(boolean state) {
    }
}
