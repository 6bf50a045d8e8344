/*
 * Declares two operations: accepting a DownloadTask through setListener, and returning a count.
 */
package com.pelvavik.plugin;

public interface StateListener {

    void setListener(DownloadTask task);

    int getCount();
}
