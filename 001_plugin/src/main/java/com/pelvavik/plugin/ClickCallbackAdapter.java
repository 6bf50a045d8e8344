package com.pelvavik.plugin;

// Once WebAdLoader has drawn the image, the AdLoader2's overlays are drawn over it.
public class ClickCallbackAdapter implements AdLoadCallback2 {
    public final AdLoader2 loader;
    public final WebAdLoader webAdLoader;

    public ClickCallbackAdapter(AdLoader2 loader, WebAdLoader webAdLoader) {
        this.loader = loader;
        this.webAdLoader = webAdLoader;
    }

    @Override
    public void onCallback(boolean success) {
        if (success) {
            AdLoader2.notifyListeners(loader);
        }
    }
}
