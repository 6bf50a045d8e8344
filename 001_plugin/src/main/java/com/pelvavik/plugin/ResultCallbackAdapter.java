package com.pelvavik.plugin;

// A failed image preload of an AdLoader2 ends its load with failure.
public class ResultCallbackAdapter implements AdLoadCallback2 {
    public final AdLoader2 loader;

    public ResultCallbackAdapter(AdLoader2 loader) {
        this.loader = loader;
    }

    @Override
    public void onCallback(boolean success) {
        if (!success) {
            loader.notifyResult(false);
        }
    }
}
