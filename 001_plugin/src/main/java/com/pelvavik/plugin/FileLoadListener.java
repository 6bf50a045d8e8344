package com.pelvavik.plugin;

import java.io.File;

/**
 * Waits on FileCacheManager for one cached file.
 */
public interface FileLoadListener {
    void onLoaded(File file);

    void onFailed();

    void onProgressUpdate(long current, long total);
}
