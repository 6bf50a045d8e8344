/*
 * Sends report messages and HTTP errors to an AdCallback. The RequestSender argument is not kept,
 * and each error passes on its code and message.
 */
package com.pelvavik.plugin;

public class LogDelegate implements ReportCallback {

    public final AdCallback delegate;

    public LogDelegate(RequestSender httpRequestSender, AdCallback adLoadCallback) {
        this.delegate = adLoadCallback;
    }

    @Override
    public void onMessage(String message) {
        delegate.onMessage(message);
    }

    @Override
    public void onResult(HttpRequestException authEntity) {
        delegate.onError(authEntity.errorCode, authEntity.errorMessage);
    }

}
