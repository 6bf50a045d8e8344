/*
 * Both outcomes are posted to the UI thread before notifyResult, so the loader gets its result on
 * the main thread whichever thread the cache calls back on.
 */
package com.pelvavik.plugin;

import java.io.File;

// A video preloaded into the cache ends the AdLoader2's load with its result.
public class VideoPreloadCallback implements FileLoadListener {
    public final AdLoader2 loader;

    public VideoPreloadCallback(AdLoader2 loader) {
        this.loader = loader;
    }

    @Override
    public void onLoaded(File file) {
        ActivityUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loader.notifyResult(true);
            }
        });
    }

    @Override
    public void onFailed() {
        ActivityUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loader.notifyResult(false);
            }
        });
    }

    /**
     * Progress is ignored; only the end of the fetch settles the load.
     */
    @Override
    public void onProgressUpdate(long current, long total) {
    }
}
