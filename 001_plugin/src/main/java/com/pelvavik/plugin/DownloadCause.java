package com.pelvavik.plugin;

/**
 * Why a download task ended.
 */
public enum DownloadCause {
    COMPLETED,
    ERROR,
    CANCELED
}
