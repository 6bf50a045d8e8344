/*
 * Runnable that starts a new AdRequestTask for the loader held by its LoadResultCallback, using
 * that loader's own config.
 */
package com.pelvavik.plugin;

public class AdStartTask implements Runnable {
    public final LoadResultCallback taskHolder;

    public AdStartTask(LoadResultCallback config) {
        this.taskHolder = config;
    }

    public void run() {
        CallbackAdLoader config = this.taskHolder.host;
        new AdRequestTask(config.config, config).start();
    }
}
