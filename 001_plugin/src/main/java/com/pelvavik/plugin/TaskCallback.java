package com.pelvavik.plugin;

/**
 * Maps download success to notifyCallback(true) and failure to notifyCallback(false). Progress is
 * ignored.
 */
public class TaskCallback implements DownloadCallback {
    public final AdLoader2 owner;

    public TaskCallback(final AdLoader2 owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(final Object result) {
        AdLoader2.notifyCallback(this.owner, true);
    }

    @Override
    public void onFailure() {
        AdLoader2.notifyCallback(this.owner, false);
    }

    @Override
    public void onProgressUpdate(long alreadyCount, long totalCount) {

    }
}
