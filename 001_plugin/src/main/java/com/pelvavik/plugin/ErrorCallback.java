/*
 * Callback for an error tagged with an ad type, a code and a message.
 */
package com.pelvavik.plugin;

public interface ErrorCallback {
    void onError(int adType, int errorCode, String errorMsg);
}
