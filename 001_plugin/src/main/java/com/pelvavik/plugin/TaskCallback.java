/*
 * Reports a file load outcome to the ad loader as a boolean, true on load and false on failure.
 * The loaded file itself and progress updates are ignored.
 */
package com.pelvavik.plugin;

import java.io.File;

public class TaskCallback implements FileLoadListener {
    public final AdLoader2 owner;

    public TaskCallback(final AdLoader2 owner) {
        this.owner = owner;
    }

    @Override
    public void onLoaded(final File result) {
        AdLoader2.notifyCallback(this.owner, true);
    }

    @Override
    public void onFailed() {
        AdLoader2.notifyCallback(this.owner, false);
    }

    @Override
    public void onProgressUpdate(long alreadyCount, long totalCount) {

    }
}
