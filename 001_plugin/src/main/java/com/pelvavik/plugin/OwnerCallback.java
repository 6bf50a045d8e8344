/*
 * Passes only a false visibility result to the loader's static notifyCallback; true is ignored.
 */
package com.pelvavik.plugin;

public class OwnerCallback implements AdLoadCallback2 {
    public final AdLoader2 target;

    public OwnerCallback(AdLoader2 owner) {
        this.target = owner;
    }

    @Override
    public void onCallback(boolean isVisible) {
        if (!isVisible) {
            AdLoader2.notifyCallback(target, false);
        }
    }
}
