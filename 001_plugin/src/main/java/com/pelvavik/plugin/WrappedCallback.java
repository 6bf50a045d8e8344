/*
 * Init callback holding an AdxAdLoader, a key and a downstream callback. Either outcome hands the
 * same key and callback back to the loader: failure to its static loadAndCallback, success to
 * retryLoad.
 */
package com.pelvavik.plugin;

public class WrappedCallback implements InitCallback {

    public final AdxAdLoader owner;
    public String key;
    public InitCallback callback;

    public WrappedCallback(AdxAdLoader loader, String key, InitCallback callback) {
        this.owner = loader;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void fail(int code, String message) {
        AdxAdLoader.loadAndCallback(owner, key, callback);
    }

    @Override
    public void success() {
        owner.retryLoad(key, callback);
    }
}
