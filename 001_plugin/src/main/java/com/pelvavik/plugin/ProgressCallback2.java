/*
 * Adds a progress callback, taking the current value and a long total, to DismissHandler.
 */
package com.pelvavik.plugin;

/* 进度回调接口 */
public interface ProgressCallback2 extends DismissHandler {
    void onProgressUpdate(int current, long total);
}
