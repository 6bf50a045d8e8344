/*
 * A load callback that ignores its controller argument and every callback result.
 */
package com.pelvavik.plugin;

public class NoOpLoadCallbackAlt implements AdLoadCallback2 {
    public NoOpLoadCallbackAlt(AdViewController controller) {
    }

    @Override
    public void onCallback(boolean state) {
    }
}
