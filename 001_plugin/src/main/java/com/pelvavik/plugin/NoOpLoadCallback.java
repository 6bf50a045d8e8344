/*
 * A load callback that ignores both its constructor argument and every result.
 */
package com.pelvavik.plugin;

public class NoOpLoadCallback implements AdLoadCallback2 {
    public NoOpLoadCallback(NativeAdBaseView view) {
    }

    @Override
    public void onCallback(boolean state) {
    }
}
