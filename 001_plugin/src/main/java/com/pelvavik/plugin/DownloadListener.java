/*
 * Receives either an ad, possibly null, or an error status code with its message.
 */
package com.pelvavik.plugin;

import android.support.annotation.Nullable;

public interface DownloadListener {
    void onInfo(@Nullable BaseAd3 testAd);

    void onError(int statusCode, String errorMsg);
}
