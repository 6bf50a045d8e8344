package com.pelvavik.plugin;

// An image ad drawn by WebAdLoader ends the AdLoader2's load with its result.
public class RenderCallbackAdapter implements AdLoadCallback2 {
    public final AdLoader2 loader;

    public RenderCallbackAdapter(AdLoader2 loader) {
        this.loader = loader;
    }

    @Override
    public void onCallback(boolean success) {
        loader.notifyResult(success);
    }
}
