/*
 * Receives one result object, which may be null, through a single method.
 */
package com.pelvavik.plugin;

import android.support.annotation.Nullable;

public interface JsonCallback {
    void onResult(@Nullable Object result);
}
