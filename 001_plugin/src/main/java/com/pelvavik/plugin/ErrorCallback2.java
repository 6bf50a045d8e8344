/*
 * Callback reporting an error as an integer code plus a message.
 */
package com.pelvavik.plugin;

public interface ErrorCallback2 {
    void onError(int errorCode, String errorMessage);
}
