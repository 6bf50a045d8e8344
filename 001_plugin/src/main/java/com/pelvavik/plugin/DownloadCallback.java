/*
 * Receives a download's lifecycle events: added, start, progress, finish, error code.
 */
package com.pelvavik.plugin;

public interface DownloadCallback {
    void onAdded(AdUnit info);

    void onStart();

    void onProgress(AdUnit info, long downloadSize, int percentage);

    void onFinished(AdUnit info);

    void onError(int code);
}
