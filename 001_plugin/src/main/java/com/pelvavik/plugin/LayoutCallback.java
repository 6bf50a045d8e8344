package com.pelvavik.plugin;

// Once the container is laid out, WebAdLoader shows its spinner and loads the image.
public class LayoutCallback implements Runnable {
    public final WebAdLoader loader;

    public LayoutCallback(WebAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.showLoadingAndLoad();
    }
}
