package com.pelvavik.plugin;

// Refreshes the ADX config in the background.
public class ConfigRequestTask implements Runnable {
    public final AdxAdLoader loader;

    public ConfigRequestTask(AdxAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.requestConfig();
    }
}
