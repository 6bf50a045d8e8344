package com.pelvavik.plugin;

// The video is ready to show: the AdLoader2's overlays are drawn over it.
public class RenderListenerAdapter {
    public final AdLoader2 loader;

    public RenderListenerAdapter(AdLoader2 loader) {
        this.loader = loader;
    }

    public void onRenderStart() {
        AdLoader2.notifyListeners(loader);
    }
}
