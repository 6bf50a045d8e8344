package com.pelvavik.plugin;

/**
 * Where a download task stands (AdSdkHelper.getDownloadStatus and getTaskStatus tell it).
 */
public enum DownloadStatus {
    PENDING,
    RUNNING,
    COMPLETED,
    IDLE,
    UNKNOWN
}
