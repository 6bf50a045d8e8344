package com.pelvavik.plugin;

// Closes the reward screen when its loader asks so.
public class DestroyCallback implements AdLoadCallback2 {
    public final AdViewController host;

    public DestroyCallback(AdViewController host) {
        this.host = host;
    }

    @Override
    public void onCallback(boolean success) {
        host.closeAd();
    }
}
